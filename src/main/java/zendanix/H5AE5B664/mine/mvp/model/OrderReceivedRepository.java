/*
 * Keeps the repository manager it is given but defines no requests, and its onDestroy releases
 * nothing.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class OrderReceivedRepository implements IModel {
    private IRepositoryManager mManager;
    public OrderReceivedRepository(IRepositoryManager repositoryManager) {
        mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }
}
