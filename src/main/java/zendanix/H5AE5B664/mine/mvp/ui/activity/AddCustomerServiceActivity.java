/*
 * Displays a QR code image under a fixed toolbar title, and the back icon closes the screen. After
 * the views are set up it asks the presenter to run its addUser step. Replies from the presenter
 * come back through handleMessage. The layout id and the presenter are supplied to USBaseActivity
 * through initView and obtainPresenter, and loading display is passed straight to the base class.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.Utils;
import zendanix.H5AE5B664.mine.mvp.presenter.AddCustomerServicePresenter;

public class AddCustomerServiceActivity extends USBaseActivity<AddCustomerServicePresenter> implements IView {


    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivORCode)
    ImageView ivORCode;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("添加客服为好友");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bitmap mBitmap = Utils.createQRCodeBitmap("https//:www.baidu.com", ConvertUtils.dp2px(230), ConvertUtils.dp2px(230), "UTF-8",
                "", "5", getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        // The logo is decoded once from resources and then handed to the QR image builder below.
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.mipmap.orcode_logo);
        Utils.addLogo(mBitmap, logo, .2f);

        // The image actually shown comes from createQRImage, which gets this activity as its
        // context and the logo decoded above.
        Bitmap code = Utils.createQRImage(this, "http://m.shop.example/static/ewm/kefu.png", logo);
        ivORCode.setImageBitmap(code);

        // mPresenter can be null, so the request is skipped instead of crashing;
        // Message.obtain(this) carries this view as the target that receives the reply.
        if (mPresenter != null)
            mPresenter.addUser(Message.obtain(this));

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_add_customer_service;
    }


    @Override
    public AddCustomerServicePresenter obtainPresenter() {
        return new AddCustomerServicePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected with an exception before it can reach the snackbar.
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:
                break;
        }
    }

}
