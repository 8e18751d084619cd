/*
 * Room DAO for saved payout requisites, each row tied to a cabinetId and userId pair. List reads
 * return LiveData that Room refreshes whenever the table changes; count reads are blocking checks
 * for one exact requisite.
 */
package ru.bratanor.respect.data.db.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.bratanor.respect.data.db.models.BankAccount
import ru.bratanor.respect.data.db.models.BankCard
import ru.bratanor.respect.data.db.models.QiwiCard

@Dao
interface RequisiteDao {
    /**
     * A BankCard with id 0 gets a new id, so saving the same card number twice stores two rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankCard(bankCard: BankCard)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBankAccount(bankAccount: BankAccount)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQiwiCard(qiwiCard: QiwiCard)

    /**
     * Room runs this query on its own executor and re-emits after each write to bank_card.
     */
    @Query("SELECT * FROM bank_card WHERE userId = :userId AND cabinetId = :cabinetId")
    fun bankCards(cabinetId: String?, userId: String?): LiveData<List<BankCard>>

    @Query("SELECT * FROM bank_account WHERE userId = :userId AND cabinetId = :cabinetId")
    fun bankAccounts(cabinetId: String?, userId: String?): LiveData<List<BankAccount>>

    @Query("SELECT * FROM qiwi_card WHERE userId = :userId AND cabinetId = :cabinetId")
    fun qiwiCards(cabinetId: String?, userId: String?): LiveData<List<QiwiCard>>

    /**
     * count(cardNumber) skips NULL numbers, and a null argument matches no row, so a null card
     * number counts 0.
     */
    @Query("SELECT count(cardNumber) FROM qiwi_card WHERE userId = :userId AND cabinetId = :cabinetId AND cardNumber = :cardNumber")
    fun qiwiCardsCount(cabinetId: String?, userId: String?, cardNumber: String?): Int

    @Query("SELECT count(cardNumber) FROM bank_card WHERE userId = :userId AND cabinetId = :cabinetId AND cardNumber = :cardNumber")
    fun bankCardsCount(cabinetId: String?, userId: String?, cardNumber: String?): Int

    /**
     * Both bic and accountNumber must match: the same bic with another account number counts 0.
     */
    @Query("SELECT count(bic) FROM bank_account WHERE userId = :userId AND cabinetId = :cabinetId AND bic = :bic AND accountNumber = :accountNumber")
    fun bankAccountsCount(cabinetId: String?, userId: String?, bic: String?, accountNumber: String?): Int
}
