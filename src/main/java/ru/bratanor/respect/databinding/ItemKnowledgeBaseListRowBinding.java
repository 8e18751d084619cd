/*
 * Binds a knowledge base list row: a ConstraintLayout root with a navigation ImageView, a topic
 * TextView and a type ImageView. inflate creates the tree from the row layout and hands its root
 * to bind, and bind can also be called directly on a root inflated elsewhere. All three children
 * must be present; bind looks them up one by one and throws a NullPointerException with the
 * resource name of the first one missing.
 */
package ru.bratanor.respect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.bratanor.respect.R;

public final class ItemKnowledgeBaseListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final TextView topic;

  @NonNull
  public final ImageView typeIcon;

  private ItemKnowledgeBaseListRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView navigationIcon, @NonNull TextView topic, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.navigationIcon = navigationIcon;
    this.topic = topic;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgeBaseListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgeBaseListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_base_list_row, parent, false);
    if (attachToParent) {
      // Attaching after inflating, instead of inside inflate, keeps the returned root the row
      // itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgeBaseListRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      return new ItemKnowledgeBaseListRowBinding((ConstraintLayout) rootView, navigationIcon,
          topic, typeIcon);
    }
    // getResourceName gives the package-qualified name, in the form package:id/topic when topic is
    // the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
