/*
 * Points Tutorial_AudioDetailsFragment's tutorialDetaliRV at the RecyclerView with id
 * tutorial_detali_RV; ButterKnife.bind finds this class by its name. The constructor fails if that
 * view is missing or has another type.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zendanix.H5AE5B664.R;

public class Tutorial_AudioDetailsFragment_ViewBinding implements Unbinder {
  private Tutorial_AudioDetailsFragment target;

  public Tutorial_AudioDetailsFragment_ViewBinding(Tutorial_AudioDetailsFragment target,
      View source) {
    this.target = target;

    target.tutorialDetaliRV = Utils.findRequiredViewAsType(source, R.id.tutorial_detali_RV, "field 'tutorialDetaliRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Tutorial_AudioDetailsFragment target = this.target;
    // target is set to null right after, so any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialDetaliRV = null;
  }
}
