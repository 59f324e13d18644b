/*
 * Abstract binding for the background video layout that exposes its single PlayerView and offers
 * static helpers to inflate R.layout.fragment_bg_video or to bind an existing view. Each overload
 * ends in inflateInternal or bind and uses DataBindingUtil's default component when the caller
 * passes none, while the concrete subclass maps the views.
 */
package com.briverex.ticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.briverex.ticker.R;

public abstract class FragmentBgVideoBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView playerView;

  protected FragmentBgVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and assigned only here, so the player view reference does not change
    // afterwards.
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentBgVideoBinding inflateBinding(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBgVideoBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBgVideoBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBgVideoBinding>inflateInternal(inflater, R.layout.fragment_bg_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBgVideoBinding inflateBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves attaching the returned view to the caller.
    return inflateBinding(inflater, null, false, component);
  }

  public static FragmentBgVideoBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBgVideoBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_bg_video.
    return (FragmentBgVideoBinding) bind(component, view, R.layout.fragment_bg_video);
  }
}
