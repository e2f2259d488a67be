/*
 * Holds the IRepositoryManager passed in at construction but builds no requests, and its onDestroy
 * hook does nothing.
 */
package zendanix.H5AE5B664.mine.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AccountAndSaftRepository implements IModel {
    private IRepositoryManager mManager;
    public AccountAndSaftRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {

    }


}
