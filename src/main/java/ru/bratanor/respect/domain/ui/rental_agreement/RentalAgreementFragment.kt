package ru.bratanor.respect.domain.ui.rental_agreement

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.bratanor.respect.MainActivity
import ru.bratanor.respect.R
import ru.bratanor.respect.data.db.getDatabase
import ru.bratanor.respect.data.remote.ApiService
import ru.bratanor.respect.data.repositories.UserRepository
import ru.bratanor.respect.databinding.FragmentRentalAgreementBinding
import ru.bratanor.respect.domain.adapters.RentalAgreementAdapter
import ru.bratanor.respect.domain.adapters.RentalAgreementItemListener
import ru.bratanor.respect.domain.models.ChatArgs
import ru.bratanor.respect.domain.models.RentalAgreementArgs
import ru.bratanor.respect.domain.models.RentalAgreementDetailArgs
import ru.bratanor.respect.domain.ui.banners.BannersPagerAdapter
import ru.bratanor.respect.domain.ui.overlay_banner.OverlayBannerArgs
import ru.bratanor.respect.utils.createChatDialog
import ru.bratanor.respect.utils.getScreenInsets
import ru.bratanor.respect.utils.killAuth
import ru.bratanor.respect.utils.showOkDialog
import java.util.Locale

class RentalAgreementFragment : Fragment() {

    /**
     * 7000 ms means each banner stays for 7 seconds.
     */
    private val BANNER_CHANGE_INTERVAL = 7000L  // Интервал смены баннера
    private var bannerChangerJob: Job? = null

    private lateinit var viewModel: RentalAgreementViewModel
    private lateinit var binding: FragmentRentalAgreementBinding
    private lateinit var args: RentalAgreementArgs
    private lateinit var adapter: RentalAgreementAdapter

    companion object{
        // Идентификатор чата обратной связи для приложения
        private const val APP_FEEDBACK_CHAT_UNIQUE_ID = "app_rating_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = RentalAgreementFragmentArgs.fromBundle(requireArguments()).rentalAgreementArgs
        val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
        val apiService = ApiService.retrofitApi
        val apiServiceTest = ApiService.retrofitApiTest
        val database = getDatabase((activity as AppCompatActivity).application)
        val repository = UserRepository.getRepository(apiService, apiServiceTest, database, sharedPreferences)
        // Clears detail, document, signing and check-code state in the repository before the
        // ViewModel is built from it.
        repository.resetRentalAgreementDetail()
        repository.resetRentalAgreementDetailDocuments()
        repository.resetRentalAgreementSignDocuments()
        repository.resetRentalAgreementCheckCode()
        val factory = RentalAgreementViewModelFactory(repository, args)
        viewModel = ViewModelProvider(this, factory)[RentalAgreementViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRentalAgreementBinding.inflate(inflater, container, false)

        // Runs on every view creation, including a return from the back stack, so the list is
        // fetched again each time.
        viewModel.getRentalAgreement(args.parkId, args.userId)
        viewModel.resetRentalAgreementDetail()
        viewModel.resetRentalAgreementDetailDocuments()

        // android 15+
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // If context is null, insets is null and both margins fall back to 0.
            val insets = context?.let { getScreenInsets(it, activity) }
            // Отступ от статус-бара
            binding.toolbarContainer.layoutParams = (binding.toolbarContainer.layoutParams as ConstraintLayout.LayoutParams)
                .apply { topMargin = insets?.top ?: 0 }
            // Отступ от навигационной панели
            binding.swipeRefreshLayout.layoutParams = (binding.swipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams)
                .apply { bottomMargin =  insets?.bottom ?: 0}
        }

        // Отправка события открытия экрана в Яндекс Метрику
        AppMetrica.reportEvent(getString(R.string.metrica_screen_rental_agreement))

        setupUI()
        observeRentalAgreementChange()
        observeLoadingChange()
        observeCreateChatChange()
        observeParkChatTitlesChange()
        return binding.root
    }

    /*** Наблюдатель за получением названий чатов + при новом получении оживляет кнопку создания чата ***/
    private fun observeParkChatTitlesChange(){
        viewModel.parkChatTitles.observe(viewLifecycleOwner) {
            if(it != null) {
                // Если название чатов получено - делаем кнопку видимой. Если нет - невидимой
                binding.createChatMenu.visibility = if(viewModel.parkChatTitles.value?.success == true) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /***        Установка элементов ui и обработчиков нажатий        ***/
    private fun setupUI(){
        // Обработчик нажатия на иконку возврата
        binding.navigateBackMenu.setOnClickListener {
            findNavController().popBackStack()
        }
        // Обработчик нажатия на иконку создания нового чата
        binding.createChatMenu.setOnClickListener {
            if(viewModel.parkChatTitles.value?.data == null)
                return@setOnClickListener
            // The early return above makes sure data is non-null here.
            createChatDialog(requireContext(), layoutInflater, viewModel.parkChatTitles.value!!.data!!) { title ->
                viewModel.createChat(args.parkId, args.userId, title)
                // Stored so the createChat observer can title the chat screen when the response
                // arrives.
                viewModel.newChatTitle = title
            }
        }

        // Создание адаптера
        binding.rentalAgreementsRecycler.setHasFixedSize(true)
        binding.rentalAgreementsRecycler.layoutManager = LinearLayoutManager(context)
        adapter = RentalAgreementAdapter(
            RentalAgreementItemListener {
                findNavController().navigate(
                    RentalAgreementFragmentDirections.toRentalAgreementDetailFragment(RentalAgreementDetailArgs(args.parkId, args.userId, it.contract_id, it.status_id))
                )
            }
        )
        binding.rentalAgreementsRecycler.adapter = adapter

        // Установка слушателя на свайп
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh repeats the initial request with the same park and user.
            viewModel.getRentalAgreement(args.parkId, args.userId)
        }
    }

    /***        Наблюдатель за состоянием загрузки        ***/
    private fun observeLoadingChange(){
        viewModel.isLoading().observe(viewLifecycleOwner) {
            // A null loading state leaves the refresh spinner unchanged.
            it?.let { isLoading ->
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }
    }

    /***        Наблюдатель за изменением договоров аренды        ***/
    private fun observeRentalAgreementChange(){
        viewModel.rentalAgreement.observe(viewLifecycleOwner) {
            it?.let { response ->
                // Если данные об авторизации устарели завершаем текущее Activity, стираем данные о пользователе и открываем MainActivity
                if(response.code == 401) {
                    // Uses the same preferences file as onCreate, so killAuth clears the data the
                    // repository was built with.
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    // Отправка события об устаревшей авторизации в Яндекс Метрику
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    // Затираем данные о пользователе
                    sharedPreferences.killAuth()
                    // Закрываем текущую активити
                    (activity as AppCompatActivity).finish()
                    // Открываем MainActivity
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Выходим из обработчика
                    return@let
                }
                // Reached only when the response is not a 401; on a 401 the activity is finished
                // instead.
                viewModel.stopLoading()
                if(response.success && response.data != null) {
                    // Установка баннеров без секции или с секцией "Любой", "Аренда авто" или "rental_agreements_list", если такие имеются в ответе

                    // Баннера со стандартным размером
                    val banners = response.data.banners?.filter {
                        // "любой" is matched case-insensitively. "Аренда авто" and
                        // "rental_agreements_list" must match exactly. Banners with no section are
                        // always kept.
                        it.section == null || it.section?.lowercase(Locale.ROOT) == "любой" || it.section == "Аренда авто" || it.section == "rental_agreements_list"
                    }
                    // A null or empty filtered list hides the pager.
                    if (!banners.isNullOrEmpty()) {
                        // Делаем баннер видимым
                        binding.bannersViewPager.visibility = View.VISIBLE
                        // Обновляем список баннеров
                        viewModel.updateBanners(banners)
                        // Настройка отображения баннера
                        setupBannersViewPager()
                    } else
                        binding.bannersViewPager.visibility = View.GONE

                    // Баннера с расширенным размером
                    response.data.banners_xl?.filter {
                        // Same section rule as the standard-size banners.
                        it.section == null || it.section?.lowercase(Locale.ROOT) == "любой" || it.section == "Аренда авто" || it.section == "rental_agreements_list"
                    }?.let { banners ->
                        // Если баннер не отображался в рамках сессии данного экрана, то он появится на отдельном экране
                        if (banners.isNotEmpty() && !viewModel.bannerShown) {
                            // Формируем аргументы
                            val overlayArgs = OverlayBannerArgs(
                                args.parkId,
                                args.userId,
                                banners[0].title ?: "",
                                banners[0].text ?: "",
                                banners[0].banner_colors.banner_title_color ?: "",
                                banners[0].banner_colors.banner_text_color ?: "",
                                banners[0].button,
                                banners[0].destination_url,
                                banners[0].banner_colors.button_color_text,
                                banners[0].banner_colors.button_bg_text,
                                banners[0].banner_url,
                                banners[0].views_counter_url
                            )
                            // Баннер появился
                            viewModel.bannerShown = true
                            // Переходим к экрану с баннером
                            findNavController().navigate(
                                RentalAgreementFragmentDirections.toOverlayBannerFragment(overlayArgs)
                            )
                        }
                    }

                    // Если список договоров аренды пустой - устанавливаем TextView с информацией об отсутствии договоров
                    if(response.data.contracts.isEmpty()) {
                        binding.rentalAgreementsRecycler.visibility = View.GONE
                        binding.errorContainer.visibility = View.VISIBLE
                        binding.errorText.text = getString(R.string.f_rental_agreement_empty_list)
                        viewModel.resetRentalAgreement()
                    } else {
                        binding.errorContainer.visibility = View.GONE
                        binding.rentalAgreementsRecycler.visibility = View.VISIBLE
                        adapter.submitList(response.data.contracts)
                    }
                } else {
                    showOkDialog(requireContext(), null, response.message, {}, {}, false)
                    binding.rentalAgreementsRecycler.visibility = View.GONE
                    binding.errorContainer.visibility = View.VISIBLE
                    binding.errorText.text = response.message
                    viewModel.resetRentalAgreement()
                }
            }
        }
    }

    /***        Наблюдатель за созданием чата        ***/
    private fun observeCreateChatChange(){
        viewModel.createChat.observe(viewLifecycleOwner) {
            it?.let { response ->
                // Если данные об авторизации устарели завершаем текущее Activity, стираем данные о пользователе и открываем MainActivity
                if(response.code == 401) {
                    // Same 401 handling as the rental agreement observer.
                    val sharedPreferences = (activity as AppCompatActivity).getSharedPreferences("preferences", Context.MODE_PRIVATE)
                    Toast.makeText(requireContext(), getString(R.string.kill_auth_toast), Toast.LENGTH_SHORT).show()
                    // Отправка события об устаревшей авторизации в Яндекс Метрику
                    AppMetrica.reportEvent(getString(R.string.kill_auth_toast))
                    // Затираем данные о пользователе
                    sharedPreferences.killAuth()
                    // Закрываем текущую активити
                    (activity as AppCompatActivity).finish()
                    // Открываем MainActivity
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Выходим из обработчика
                    return@let
                }
                viewModel.stopLoading()
                if (response.success && response.data != null) {
                    // Сбрасываем LiveData
                    viewModel.resetCreateChat()
                    // Проверка - это чат обратной связи приложения?
                    val chatArgs = if (viewModel.appFeedbackMessage.isNotEmpty()){
                        // Если да - отправляем сообщение в чат и открываем чат
                        viewModel.sendMessageToChat(args.parkId, args.userId, response.data, viewModel.appFeedbackMessage)
                        ChatArgs(args.parkId,args.userId, response.data, getString(R.string.feedback_title))
                    } else
                        // Иначе - стандартный чат, просто открываем экран чата
                        ChatArgs(args.parkId,args.userId, response.data, viewModel.newChatTitle)
                    // Cleared only after chatArgs is built, because the plain-chat branch reads
                    // newChatTitle. Both fields are also cleared on failure, so a later ordinary
                    // chat is not treated as feedback.
                    viewModel.newChatTitle = ""
                    viewModel.appFeedbackMessage = ""
                    findNavController().navigate(
                        RentalAgreementFragmentDirections.toChatFragment(chatArgs)
                    )
                } else {
                    showOkDialog(requireContext(), null, response.message, {}, {})
                    viewModel.resetCreateChat()
                    viewModel.newChatTitle = ""
                    viewModel.appFeedbackMessage = ""
                }
            }
        }
    }

    /***        Функция для создания чата обратной связи для приложения       ***/
    public fun createAppFeedbackChat(feedback: String){
        val title = getString(R.string.feedback_title)
        viewModel.appFeedbackMessage = feedback
        viewModel.createChat(args.parkId, args.userId, title, APP_FEEDBACK_CHAT_UNIQUE_ID)
    }

    private fun setupBannersViewPager(){
        // Заполнение адаптера списком Баннеров
        binding.bannersViewPager.adapter = BannersPagerAdapter(viewModel.banners.size, viewModel.banners, this)
        // Запуск смены баннера
        startChangingBanner()
    }

    private fun startChangingBanner(){
        // Отменяем в случае, если ранее смена Banner уже была запущена
        bannerChangerJob?.cancel()
        // Запускаем смену Banner с заданным интервалом
        bannerChangerJob = CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                withContext(Dispatchers.Main) {
                    changeCurrentBanner()
                }
                delay(BANNER_CHANGE_INTERVAL)
            }
        }
    }

    private fun stopChangingBanner(){
        // Отменяем смену Banner
        bannerChangerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // onPause cancels the loop, so it is restarted here, but only once banners have been
        // loaded.
        if(viewModel.banners.size != 0)
            // Запуск смены баннера
            startChangingBanner()
    }

    override fun onPause() {
        super.onPause()
        // Остановка смены баннера
        stopChangingBanner()
    }

    /**
     * Advances the pager one page, wrapping to the start. With 3 banners the pages go 0 → 1 → 2 →
     * 0. A single banner never moves.
     */
    private fun changeCurrentBanner(){
        // Получение текущего количества Banner
        val bannersAmount = viewModel.banners.size
        // Получение текущей позиции
        val currentItem = binding.bannersViewPager.currentItem
        // Если Banner только 1 - то переключения не будет
        if(bannersAmount == 1)
            return
        // Если текущий Banner последний - возвращаемся на первый
        val nextItem = if(currentItem == bannersAmount - 1) 0
        // Иначе переходим на следующий
        else currentItem + 1
        // Имитируем свайп пользователя
        binding.bannersViewPager.setCurrentItem(nextItem, true)
    }
}
