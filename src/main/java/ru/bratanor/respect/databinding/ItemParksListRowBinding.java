/*
 * Binds the park-list row layout to typed fields for its ten child views. These are the park and
 * user names, role text and icon, balance text and icon, profile image, navigation icon and two
 * grouping layouts. inflate creates the view tree and passes its root to bind. bind resolves each
 * child by ID in a fixed order, stops at the first absent one and throws with its resource name;
 * otherwise it passes all ten to the private constructor. A holder therefore exists only with
 * every field set.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.bratanor.respect.R;

public final class ItemParksListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceIcon;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView roleName;

  /**
   * The two LinearLayout fields group related views, the balance icon and text and the role icon
   * and name, so a caller can handle each pair through one container.
   */
  @NonNull
  public final LinearLayout userBalanceLayout;

  @NonNull
  public final TextView userName;

  /**
   * Typed as RoundedImageView from the roundedimageview library. If the layout puts a view of
   * another class under this ID, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView userProfileImage;

  @NonNull
  public final ImageView userRoleIcon;

  @NonNull
  public final LinearLayout userRoleLayout;

  private ItemParksListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceIcon, @NonNull TextView balanceText,
      @NonNull ImageView navigationIcon, @NonNull TextView parkName, @NonNull TextView roleName,
      @NonNull LinearLayout userBalanceLayout, @NonNull TextView userName,
      @NonNull RoundedImageView userProfileImage, @NonNull ImageView userRoleIcon,
      @NonNull LinearLayout userRoleLayout) {
    this.rootView = rootView;
    this.balanceIcon = balanceIcon;
    this.balanceText = balanceText;
    this.navigationIcon = navigationIcon;
    this.parkName = parkName;
    this.roleName = roleName;
    this.userBalanceLayout = userBalanceLayout;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
    this.userRoleIcon = userRoleIcon;
    this.userRoleLayout = userRoleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ItemParksListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParksListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the row itself. The optional parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.item_parks_list_row, parent, false);
    // Attaching manually means a true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already holding this layout. Its root must be a ConstraintLayout, or the cast
   * in the return throws ClassCastException once every lookup has passed.
   */
  @NonNull
  public static ItemParksListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Any failed lookup leaves this block and skips the return, landing on the error path with id
    // still set.
    missingId: {
      id = R.id.balanceIcon;
      ImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = ViewBindings.findChildViewById(rootView, id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.roleName;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.userBalanceLayout;
      LinearLayout userBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBalanceLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      RoundedImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      id = R.id.userRoleIcon;
      ImageView userRoleIcon = ViewBindings.findChildViewById(rootView, id);
      if (userRoleIcon == null) {
        break missingId;
      }

      id = R.id.userRoleLayout;
      LinearLayout userRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (userRoleLayout == null) {
        break missingId;
      }

      return new ItemParksListRowBinding((ConstraintLayout) rootView, balanceIcon, balanceText,
          navigationIcon, parkName, roleName, userBalanceLayout, userName, userProfileImage,
          userRoleIcon, userRoleLayout);
    }
    // Example: if balanceIcon, balanceText, navigationIcon and parkName are found but roleName is
    // not, id equals R.id.roleName. The message then gives a resource name ending in id/roleName,
    // and nothing is said about later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
