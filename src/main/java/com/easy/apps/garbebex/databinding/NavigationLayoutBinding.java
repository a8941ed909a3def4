/*
 * Binds the navigation layout. Its constraint-layout root holds a header; text entries for
 * feedback, policy, premium, rate, settings, share, telegram and trashcan; and two selector rows,
 * mode and theme, each made of an icon, title, value and arrow. Either inflate variant inflates
 * navigation_layout and defers to bind, which resolves each child id in a set order and feeds the
 * private constructor. A missing id stops the lookups at once and ends in an exception that names
 * that id, so a returned binding never holds a null field.
 */
package com.easy.apps.garbebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.easy.apps.garbebex.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 导航布局视图绑定
 * <p>该类包含一些视图的引用，这些视图在XML布局中具有一个id。</p>
 */
public final class NavigationLayoutBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot needs no cast; it is the same object that was given to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 头部
   */
  @NonNull
  public final LinearLayoutCompat Header;

  /**
   * 反馈按钮
   */
  @NonNull
  public final TextView feedback;

  /**
   * 模式选择
   */
  @NonNull
  public final ConstraintLayout mode;

  /**
   * 模式选择箭头
   */
  @NonNull
  public final AppCompatImageView modeArrow;

  /**
   * 模式选择图标
   */
  @NonNull
  public final AppCompatImageView modeIcon;

  /**
   * 模式选择标题
   */
  @NonNull
  public final MaterialTextView modeTitle;

  /**
   * 模式选择值
   */
  @NonNull
  public final MaterialTextView modeValue;

  /**
   * 政策按钮
   */
  @NonNull
  public final TextView policy;

  /**
   * 高级版按钮
   */
  @NonNull
  public final TextView premium;

  /**
   * 评分按钮
   */
  @NonNull
  public final TextView rate;

  /**
   * 设置按钮
   */
  @NonNull
  public final TextView settings;

  /**
   * 分享按钮
   */
  @NonNull
  public final TextView share;

  /**
   * Telegram按钮
   */
  @NonNull
  public final TextView telegram;

  /**
   * 主题选择
   */
  @NonNull
  public final ConstraintLayout theme;

  /**
   * 主题选择箭头
   */
  @NonNull
  public final AppCompatImageView themeArrow;

  /**
   * 主题选择图标
   */
  @NonNull
  public final AppCompatImageView themeIcon;

  /**
   * 主题选择标题
   */
  @NonNull
  public final MaterialTextView themeTitle;

  /**
   * 主题选择值
   */
  @NonNull
  public final MaterialTextView themeValue;

  /**
   * 垃圾桶按钮
   */
  @NonNull
  public final TextView trashcan;

  /**
   * The argument order must match the call at the end of bind: neighbouring parameters share types
   * (TextView, MaterialTextView, AppCompatImageView), so swapping two of them would still compile
   * but would wire the wrong view to a field.
   */
  private NavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat Header, @NonNull TextView feedback, @NonNull ConstraintLayout mode,
      @NonNull AppCompatImageView modeArrow, @NonNull AppCompatImageView modeIcon,
      @NonNull MaterialTextView modeTitle, @NonNull MaterialTextView modeValue,
      @NonNull TextView policy, @NonNull TextView premium, @NonNull TextView rate,
      @NonNull TextView settings, @NonNull TextView share, @NonNull TextView telegram,
      @NonNull ConstraintLayout theme, @NonNull AppCompatImageView themeArrow,
      @NonNull AppCompatImageView themeIcon, @NonNull MaterialTextView themeTitle,
      @NonNull MaterialTextView themeValue, @NonNull TextView trashcan) {
    this.rootView = rootView;
    this.Header = Header;
    this.feedback = feedback;
    this.mode = mode;
    this.modeArrow = modeArrow;
    this.modeIcon = modeIcon;
    this.modeTitle = modeTitle;
    this.modeValue = modeValue;
    this.policy = policy;
    this.premium = premium;
    this.rate = rate;
    this.settings = settings;
    this.share = share;
    this.telegram = telegram;
    this.theme = theme;
    this.themeArrow = themeArrow;
    this.themeIcon = themeIcon;
    this.themeTitle = themeTitle;
    this.themeValue = themeValue;
    this.trashcan = trashcan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated on its own, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the add
    // happens explicitly below; attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If, say, modeIcon is missing, the lookups for Header through modeArrow succeed, id then
    // holds R.id.modeIcon, and the break skips every later lookup and the constructor call.
    missingId: {
      // The field is named Header but its view id is _header; renaming either side must keep this
      // lookup pointing at the same id.
      id = R.id._header;
      LinearLayoutCompat Header = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (Header == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      // mode and theme are cast to ConstraintLayout; a view with that id but another class fails
      // the cast with ClassCastException before the null check is reached.
      id = R.id.mode;
      ConstraintLayout mode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modeArrow;
      AppCompatImageView modeArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeArrow == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      AppCompatImageView modeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.modeTitle;
      MaterialTextView modeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.modeValue;
      MaterialTextView modeValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (modeValue == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextView telegram = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.theme;
      ConstraintLayout theme = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.themeArrow;
      AppCompatImageView themeArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeArrow == null) {
        break missingId;
      }

      id = R.id.themeIcon;
      AppCompatImageView themeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.themeTitle;
      MaterialTextView themeTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.themeValue;
      MaterialTextView themeValue = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (themeValue == null) {
        break missingId;
      }

      id = R.id.trashcan;
      TextView trashcan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trashcan == null) {
        break missingId;
      }

      // This root cast requires the top element of navigation_layout to be a ConstraintLayout, and
      // the argument list mirrors the constructor's parameter order.
      return new NavigationLayoutBinding((ConstraintLayout) rootView, Header, feedback, mode,
          modeArrow, modeIcon, modeTitle, modeValue, policy, premium, rate, settings, share,
          telegram, theme, themeArrow, themeIcon, themeTitle, themeValue, trashcan);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
