/*
 * Keeps the repository manager it is given but defines no requests, and its onDestroy releases
 * nothing.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyConventionRepository implements IModel {
    private IRepositoryManager mManager;
    public MyConventionRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
