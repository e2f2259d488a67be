/*
 * Model for the video detail screen that holds only the repository manager it is built with and
 * releases nothing on destroy.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class Tutorial_VideoDetailRepository implements IModel {
    private IRepositoryManager mManager;

    public Tutorial_VideoDetailRepository(IRepositoryManager repositoryManager) {

        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
