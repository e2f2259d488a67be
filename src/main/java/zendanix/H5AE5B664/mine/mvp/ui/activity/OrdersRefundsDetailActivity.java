/*
 * Shows one after-sales order and, for a return-and-refund case, lets the user submit the courier
 * company and tracking number of the returned parcel. initData reads the order id and a screen
 * mode from the intent: mode 1 hides the returned-goods section, and mode 2 shows it and builds
 * its list adapter. The detail reply (what code 0) stores the return record id and fills the
 * labels. It also works out a combined status from the main status plus the refund and return
 * sub-records, and shows or hides the courier form. Submit sends the return id in mode 2 and the
 * order id otherwise, and a code 3 reply toasts and closes the screen.
 */
package zendanix.H5AE5B664.mine.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import butterknife.BindView;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.base.USBaseActivity;
import zendanix.H5AE5B664.mine.mvp.model.entity.OrderRefundsDetailEntity;
import zendanix.H5AE5B664.mine.mvp.presenter.OrdersRefundsDetailPresenter;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrderRefundsDetailPicAdpater;
import zendanix.H5AE5B664.mine.mvp.ui.adapter.OrdersRefundsDetailAdapter;

public class OrdersRefundsDetailActivity extends USBaseActivity<OrdersRefundsDetailPresenter> implements IView{
    /**
     * Fields without an access modifier are assigned directly by
     * OrdersRefundsDetailActivity_ViewBinding in the same package and are null before it runs.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;//标题
    @BindView(R.id.ivLeft)
    ImageView ivLeft;//返回
    @BindView(R.id.tvNumber)
    TextView tvNumber;//售后单号
    @BindView(R.id.tvTitleType)
    TextView tvTitleType;//售后类型
    @BindView(R.id.tvType)
    TextView tvType;//售后类型
    @BindView(R.id.tvMoney)
    TextView tvMoney;//退款金额
    @BindView(R.id.tvContent)
    TextView tvContent;//内容
    @BindView(R.id.rvPic)
    RecyclerView rvPic;//售后图片
    @BindView(R.id.tvStatus)
    TextView tvStatus;//售后状态

    @BindView(R.id.etKuaidigongsi)
    EditText etKuaidigongsi;//快递公司名称
    @BindView(R.id.etKuaididanhao)
    EditText etKuaididanhao;//快递单号
    @BindView(R.id.tvKuaidi)
    TextView tvKuaidi;//快递的标头
    @BindView(R.id.llKuaidi)
    LinearLayout llKuaidi;//快递模块
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;//提交

    @BindView(R.id.tvTuihuoShangpin)
    TextView tvTuihuoShangpin;//退货商品
    @BindView(R.id.llTuihuoShangpin)
    LinearLayout llTuihuoShangpin;//退货商品模块
    @BindView(R.id.rvTuiHuanhuo)
    RecyclerView rvTuiHuanhuo;//退货商品


    private OrderRefundsDetailPicAdpater orderRefundsDetailPicAdpater;//售后图片
    private OrdersRefundsDetailAdapter refundsDetailAdapter;//退货商品列表

    private String aftersales_id = "";//售后id
    /**
     * Filled only by the detail reply. Until that reply arrives, or when the detail has no return
     * record, it is the empty string, and that is what a mode-2 submit would send.
     */
    private String reship_id = "";//退货id
    /**
     * Screen mode from the int extra "type": 1, 2, or 0 when the extra is absent. It decides which
     * id the submit button sends and whether refundsDetailAdapter is created.
     */
    private int type;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_orders_refunds_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("售后单详情");

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initPicRecy();

        aftersales_id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // Any other mode leaves the returned-goods section as the layout defines it and
        // refundsDetailAdapter null, which the detail handler checks before filling that list.
        if (type == 1) {
            tvTuihuoShangpin.setVisibility(View.GONE);
            llTuihuoShangpin.setVisibility(View.GONE);
        } else if (type == 2) {
            tvTuihuoShangpin.setVisibility(View.VISIBLE);
            llTuihuoShangpin.setVisibility(View.VISIBLE);

            ArtUtils.configRecyclerView(rvTuiHuanhuo, new LinearLayoutManager(this));
            refundsDetailAdapter = new OrdersRefundsDetailAdapter();
            rvTuiHuanhuo.setAdapter(refundsDetailAdapter);

        }
        if (!TextUtils.isEmpty(aftersales_id)) {
            tvNumber.setText(aftersales_id);
            if (mPresenter != null) {
                mPresenter.orderRefundsDetail(Message.obtain(this), aftersales_id);
            }
        }
        /**
         * 提交
         */
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed of surrounding whitespace; the same two values are sent
                // whichever id is chosen below.
                String company_name = etKuaidigongsi.getText().toString().trim();
                String delivery_code = etKuaididanhao.getText().toString().trim();
                // Mode 2 submits against the return record id saved from the detail reply. Other
                // modes submit against the after-sales id and are skipped only when it is null, so
                // an empty id is still sent.
                if (type == 2) {
                    mPresenter.sendreship(Message.obtain(OrdersRefundsDetailActivity.this), reship_id, company_name, delivery_code);
                } else {
                    if (aftersales_id != null) {
                        mPresenter.sendreship(Message.obtain(OrdersRefundsDetailActivity.this), aftersales_id, company_name, delivery_code);
                    }
                }


            }
        });
    }

    /**
     * 售后图片
     */
    private void initPicRecy() {
        orderRefundsDetailPicAdpater = new OrderRefundsDetailPicAdpater();
        ArtUtils.configRecyclerView(rvPic, new GridLayoutManager(this, 3));
        rvPic.setAdapter(orderRefundsDetailPicAdpater);
    }

    @Override
    public OrdersRefundsDetailPresenter obtainPresenter() {
        return new OrdersRefundsDetailPresenter(ArtUtils.obtainAppComponentFromContext(this));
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
        Preconditions.checkNotNull(message);
        ArtUtils.snackbarText(message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case 0:// 售后详情
                String data = new Gson().toJson(message.obj);
                OrderRefundsDetailEntity orderRefundsDetailEntity = new Gson().fromJson(data, OrderRefundsDetailEntity.class);
                if (orderRefundsDetailEntity != null && orderRefundsDetailEntity.getInfo() != null) {
                    try {
                        // A missing return record yields the empty string; any exception while
                        // reading it is printed and reship_id keeps its earlier value.
                        String reshipId = orderRefundsDetailEntity.getInfo().getBill_reship() == null ? "" : orderRefundsDetailEntity.getInfo().getBill_reship().getReship_id();
                        reship_id = reshipId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This local shadows the field type, so the screen mode from the intent is not
                    // changed here; info_type below is the order's own type code.
                    String type = "";
                    int info_type = orderRefundsDetailEntity.getInfo().getType();
                    if (info_type == 1) {
                        type = "仅退款";
                    } else if (info_type == 2) {
                        type = "退货退款";
                    } else if (info_type == 3) {
                        type = "换货";
                    }
                    tvType.setText(type);
                    tvTitleType.setText(type);

                    //售后主表状态 1：申请中 2:申请通过 3：申请驳回
                    int refundStatus = orderRefundsDetailEntity.getInfo().getStatus();
                    String status = "";
                    if (refundStatus == 1) {
                        status = "审核中";
                    } else if (refundStatus == 2) { //明细表状态
                        // A missing refund or return record counts as 0, which matches no branch
                        // below and leaves the status blank.
                        int refund_back_status = orderRefundsDetailEntity.getInfo().getBill_refund() == null ? 0 : orderRefundsDetailEntity.getInfo().getBill_refund().getStatus(); //1 申请中 2已退款 3拒绝
                        int refund_reship_status = orderRefundsDetailEntity.getInfo().getBill_reship() == null ? 0 : orderRefundsDetailEntity.getInfo().getBill_reship().getStatus();//状态 1：未发货 2：已发货 3:收货成功
                        // For refund only, refund code 1 with return code 1, 2 or 3 reads as
                        // approved and refunding, and refund code 2 reads as approved and refunded
                        // only with return code 3.
                        if (info_type == 1) {//仅退款
                            if (refund_back_status == 1) {//退款中
                                if (refund_reship_status == 1 || refund_reship_status == 2 || refund_reship_status == 3) {
                                    status = "审核通过 退款中";
                                }
                            } else if (refund_back_status == 2) {//退款成功
                                if (refund_reship_status == 3) {
                                    status = "审核通过 退款成功";
                                }
                            }

                        } else if (info_type == 2) {//退货退款
                            // Example: refund code 1 with return code 1 means the parcel has not
                            // been sent yet, so the label reads approved, refunding, awaiting
                            // return, and the courier form and submit button appear. Return codes
                            // 2 and 3 hide them again. Pairs not listed here, and exchange orders
                            // (type 3), leave the label blank and the form as the layout has it.
                            if (refund_back_status == 1) {//退款中
                                if (refund_reship_status == 1) {
                                    status = "审核通过 退款中 待发退货";
                                    tvKuaidi.setVisibility(View.VISIBLE);
                                    llKuaidi.setVisibility(View.VISIBLE);
                                    tvSubmit.setVisibility(View.VISIBLE);
                                } else if (refund_reship_status == 2) {
                                    status = "审核通过 退款中 待收退货";
                                    tvKuaidi.setVisibility(View.GONE);
                                    llKuaidi.setVisibility(View.GONE);
                                    tvSubmit.setVisibility(View.GONE);
                                } else if (refund_reship_status == 3) {
                                    status = "审核通过 退款中 已收退货";
                                    tvKuaidi.setVisibility(View.GONE);
                                    llKuaidi.setVisibility(View.GONE);
                                    tvSubmit.setVisibility(View.GONE);
                                }
                            } else if (refund_back_status == 2) {//退款成功
                                if (refund_reship_status == 3) {
                                    status = "审核通过 退款成功 已收退货";
                                    tvKuaidi.setVisibility(View.GONE);
                                    llKuaidi.setVisibility(View.GONE);
                                    tvSubmit.setVisibility(View.GONE);
                                }
                            }


                        }
                    } else if (refundStatus == 3) {
                        status = "申请驳回";
                    }
                    tvStatus.setText("" + status);
                    // The amount is prefixed with a full-width currency sign.
                    tvMoney.setText("￥" + orderRefundsDetailEntity.getInfo().getRefund());
                    tvContent.setText("" + orderRefundsDetailEntity.getInfo().getReason());

                    // Pictures are replaced only for a non-empty list; otherwise the adapter's
                    // current data stays.
                    if (orderRefundsDetailEntity.getInfo().getImages() != null && orderRefundsDetailEntity.getInfo().getImages().size() > 0) {
                        orderRefundsDetailPicAdpater.setNewData(orderRefundsDetailEntity.getInfo().getImages());
                    }
                    // The returned-goods list is filled only when the order itself is
                    // return-and-refund and the screen mode has built its adapter.
                    if (info_type == 2 && refundsDetailAdapter != null) {//退货退款
                        if (orderRefundsDetailEntity.getInfo().getItems() != null && orderRefundsDetailEntity.getInfo().getItems().size() > 0) {
                            refundsDetailAdapter.setNewData(orderRefundsDetailEntity.getInfo().getItems());
                        }
                    }


                }

                break;
            case 1:

                break;
            // Code 3 is treated as a successful submission: a short toast is shown and the screen
            // closes.
            case 3://提交成功
                ToastUtils.showShort("提交成功");
                finish();
                break;
        }


    }


}
