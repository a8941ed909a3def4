/*
 * Binds the media video item layout, whose root is a square frame, to typed references for its
 * cover, check mark, duration, name, info text, storage icon, tag icon, selection frame and text
 * box. Both inflate methods end in bind, and a caller can also pass bind a view that is already
 * inflated. bind looks up each child by id in a fixed order and hands the results to the private
 * constructor. If a required child is absent, bind throws rather than return a partly filled
 * binding, so every public field is non-null once construction succeeds.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import renmero.ui.SquareFrameLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 媒体视频项目视图绑定
 * <p>该类包含一些视图的引用，这些视图在XML布局中具有一个id。</p>
 */
public final class MediaVideoItemBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, kept as its concrete square-frame type so getRoot
   * can return it without a cast.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * 选中标志
   */
  @NonNull
  public final AppCompatImageView check;

  /**
   * 封面
   */
  @NonNull
  public final AppCompatImageView cover;

  /**
   * 视频时长
   */
  @NonNull
  public final MaterialTextView duration;

  /**
   * 媒体信息
   */
  @NonNull
  public final AppCompatTextView info;

  /**
   * 媒体名称
   */
  @NonNull
  public final AppCompatTextView name;

  /**
   * SD卡标志
   */
  @NonNull
  public final AppCompatImageView sdCardIcon;

  /**
   * 选择标志视图
   */
  @NonNull
  public final FrameLayout selectedFrame;

  /**
   * 标签图标
   */
  @NonNull
  public final AppCompatImageView tag;

  /**
   * 文本盒
   */
  @NonNull
  public final LinearLayoutCompat textBox;

  /**
   * Reached only through bind, which has already found each argument; the constructor itself does
   * no checking.
   */
  private MediaVideoItemBinding(@NonNull SquareFrameLayout rootView, @NonNull AppCompatImageView check,
      @NonNull AppCompatImageView cover, @NonNull MaterialTextView duration,
      @NonNull AppCompatTextView info, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView sdCardIcon, @NonNull FrameLayout selectedFrame,
      @NonNull AppCompatImageView tag, @NonNull LinearLayoutCompat textBox) {
    this.rootView = rootView;
    this.check = check;
    this.cover = cover;
    this.duration = duration;
    this.info = info;
    this.name = name;
    this.sdCardIcon = sdCardIcon;
    this.selectedFrame = selectedFrame;
    this.tag = tag;
    this.textBox = textBox;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout params
    // while the add happens explicitly below; when attachToParent is true, parent must be non-null
    // for addView to succeed.
    View root = inflater.inflate(R.layout.media_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id first, so a break leaves id holding the first view not
    // found; for example, if cover is absent, the check lookup succeeds and the message names the
    // cover id.
    missingId: {
      id = R.id.check;
      AppCompatImageView check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.duration;
      MaterialTextView duration = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sdCardIcon;
      AppCompatImageView sdCardIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sdCardIcon == null) {
        break missingId;
      }

      id = R.id.selectedFrame;
      FrameLayout selectedFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectedFrame == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatImageView tag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.textBox;
      LinearLayoutCompat textBox = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a SquareFrameLayout; any other view
      // type passed to bind raises ClassCastException here.
      return new MediaVideoItemBinding((SquareFrameLayout) rootView, check, cover, duration, info,
          name, sdCardIcon, selectedFrame, tag, textBox);
    }
    // Reached only through a break, this turns the remembered id back into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
