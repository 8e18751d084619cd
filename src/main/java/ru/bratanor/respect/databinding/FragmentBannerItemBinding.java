/*
 * Holds references to the two views of the banner item layout, a rounded image and a web view,
 * behind the ViewBinding interface. inflate builds fragment_banner_item and passes its root to
 * bind, which looks up banner, then bannerGif, and throws on the first one missing, so a binding
 * exists only when both are present.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;
import ru.bratanor.respect.domain.custom_views.LollipopFixedWebView;

public final class FragmentBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView banner;

  @NonNull
  public final LollipopFixedWebView bannerGif;

  private FragmentBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView banner, @NonNull LollipopFixedWebView bannerGif) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerGif = bannerGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; parent, if given, only
    // supplies layout params, and attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.banner;
      RoundedImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerGif;
      LollipopFixedWebView bannerGif = ViewBindings.findChildViewById(rootView, id);
      if (bannerGif == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Both children were already
      // cast by their typed assignments, so a wrong class for either id throws ClassCastException
      // before this line.
      return new FragmentBannerItemBinding((ConstraintLayout) rootView, banner, bannerGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
