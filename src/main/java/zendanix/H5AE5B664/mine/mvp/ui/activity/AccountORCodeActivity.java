/*
 * Shows a QR code with a logo drawn onto it under a fixed title, and the back icon finishes the
 * screen. The bitmap is built once in initData and set into ivORCode. The loading callbacks do
 * nothing, and showMessage shows the text in a snackbar.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.app.utils.Utils;
import zendanix.H5AE5B664.mine.mvp.presenter.AccountORCodePresenter;

public class AccountORCodeActivity extends USBaseActivity<AccountORCodePresenter> implements IView {


    TextView toolbar_title;
    ImageView ivLeft;
    ImageView ivORCode;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("示例公众号二维码");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The code is drawn at 230 dp each way, converted to pixels so it keeps its size across
        // screen densities, in the black and white color resources; Utils.addLogo then gets the
        // decoded logo and the 0.2f factor.
        Bitmap bitmap = Utils.addLogo(Utils.createQRCodeBitmap("https://www.baidu.com", ConvertUtils.dp2px(230), ConvertUtils.dp2px(230), "UTF-8", "", "5", getResources().getColor(R.color.black), getResources().getColor(R.color.white)), BitmapFactory.decodeResource(getResources(), R.mipmap.orcode_logo), 0.2f);
        ivORCode.setImageBitmap(bitmap);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.mine_activity_account_orcode;
    }

    @Override
    public AccountORCodePresenter obtainPresenter() {
        return new AccountORCodePresenter(ArtUtils.obtainAppComponentFromContext(this));
    }
}
