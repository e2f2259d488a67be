/*
 * Empty model that keeps the repository manager it is given and makes no requests; its onDestroy
 * has nothing to release.
 */
package zendanix.H5AE5B664.home_shuyi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ShuYiRepository implements IModel {
    private IRepositoryManager mManager;

    public ShuYiRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
