/*
 * Gives typed, non-null access to the views of the group_layout layout: a LinearLayoutCompat root,
 * a RadioGroup, four RadioButtons, three SwitchCompat toggles and a text description. Both inflate
 * overloads end in bind, which looks up every child by resource id. It then either builds the
 * holder in one step through the private constructor or throws naming the first absent view. All
 * fields are final, so a built holder never changes and needs no call order beyond creation.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;

import androidx.viewbinding.ViewBinding;

public final class GroupLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioGroup groupBox;

  @NonNull
  public final RadioButton groupDay;

  @NonNull
  public final RadioButton groupMonth;

  @NonNull
  public final RadioButton groupNo;

  @NonNull
  public final SwitchCompat groupPath;

  @NonNull
  public final RadioButton groupYear;

  @NonNull
  public final SwitchCompat saveGroup;

  @NonNull
  public final SwitchCompat saveGroupFolder;

  @NonNull
  public final AppCompatTextView saveGroupFolderDesc;

  /**
   * Private so every instance comes from bind, which has already checked each argument, so no
   * field ever holds null.
   */
  private GroupLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadioGroup groupBox,
      @NonNull RadioButton groupDay, @NonNull RadioButton groupMonth, @NonNull RadioButton groupNo,
      @NonNull SwitchCompat groupPath, @NonNull RadioButton groupYear,
      @NonNull SwitchCompat saveGroup, @NonNull SwitchCompat saveGroupFolder,
      @NonNull AppCompatTextView saveGroupFolderDesc) {
    this.rootView = rootView;
    this.groupBox = groupBox;
    this.groupDay = groupDay;
    this.groupMonth = groupMonth;
    this.groupNo = groupNo;
    this.groupPath = groupPath;
    this.groupYear = groupYear;
    this.saveGroup = saveGroup;
    this.saveGroupFolder = saveGroupFolder;
    this.saveGroupFolderDesc = saveGroupFolderDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than parent, which is the
    // view bind must cast; parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.group_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so on a break it names exactly the missing view, and later
    // views are not searched. For example, with groupDay and groupNo both absent, the block exits
    // at groupDay and only that name reaches the message.
    missingId: {
      id = R.id.groupBox;
      RadioGroup groupBox = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupBox == null) {
        break missingId;
      }

      id = R.id.groupDay;
      RadioButton groupDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (groupDay == null) {
        break missingId;
      }

      id = R.id.groupMonth;
      RadioButton groupMonth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (groupMonth == null) {
        break missingId;
      }

      id = R.id.groupNo;
      RadioButton groupNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (groupNo == null) {
        break missingId;
      }

      id = R.id.groupPath;
      SwitchCompat groupPath = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (groupPath == null) {
        break missingId;
      }

      id = R.id.groupYear;
      RadioButton groupYear = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (groupYear == null) {
        break missingId;
      }

      id = R.id.saveGroup;
      SwitchCompat saveGroup = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (saveGroup == null) {
        break missingId;
      }

      id = R.id.save_group_folder;
      SwitchCompat saveGroupFolder = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (saveGroupFolder == null) {
        break missingId;
      }

      id = R.id.save_group_folder_desc;
      AppCompatTextView saveGroupFolderDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveGroupFolderDesc == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayoutCompat; any other root type fails this cast
      // with ClassCastException.
      return new GroupLayoutBinding((LinearLayoutCompat) rootView, groupBox, groupDay, groupMonth,
          groupNo, groupPath, groupYear, saveGroup, saveGroupFolder, saveGroupFolderDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
