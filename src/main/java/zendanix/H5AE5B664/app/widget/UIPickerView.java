/*
 * Builds and at once shows a date/time picker from the bigkoo pickerview library, with a custom
 * header whose cancel and confirm labels and title come from the caller. initTime() and the
 * longest initTimeLimit() each build a picker into the shared pvTime field, set its selection
 * range and starting date, restyle the dialog and show it. The other overloads only supply default
 * texts, flags and times. A confirmed selection reaches the caller through selectTimeListener,
 * which is read only when the user confirms, so it can be set before or after the init call.
 */
package zendanix.H5AE5B664.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

import zendanix.H5AE5B664.R;

/**
 * UI的选择器
 */
public class UIPickerView
{
    /**
     * Context passed to every TimePickerBuilder.
     */
    private Context context;
    //选择器控件
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    private SelectTimeListener selectTimeListener;        //时间选择监听器
    private SelectOptionListener selectOptionListener;    //选择框选择监听器

    //选择时间监听器
    public interface SelectTimeListener
    {
        /**
         * Receives the confirmed date, forwarded from the library's select callback.
         */
        public void onSelectTimeListener(Date date);
    }

    //选择选项监听器
    public interface SelectOptionListener
    {
        public void onSelectOptionListener(String option1 , String option2 , String option3);
    }

    //构造函数
    public UIPickerView(Context con){
        context = con;
    }

    //设置时间选择监听器
    public void setSelectTimeListener(SelectTimeListener listener){
        // Only stored; it is read each time a selection is confirmed, so replacing it also affects
        // a picker already on screen.
        selectTimeListener = listener;
    }

    //设置选项选择监听器
    public void setSelectOptionListener(SelectOptionListener listener){
        selectOptionListener = listener;
    }

    /**************************************************************************************************************
     * *************************************************************************************************************
     * 时间选择器的相关方法
     * ************************************************************************************************************
     * **************************************************************************************************************/
    /**
     * 初始化一个时间选择器
     * @param minYear 最小的年份
     * @param maxYear 最大的年份
     * @param minDay  最小日期中的日
     * @param cancleText  取消文本
     * @param submitText  确定文本
     * @param titleTexst  标题文本
     * @param outCancelable  是否触摸外侧可取消
     * @param cyclic  循环
     * @param centerLabel  是否只显示中间选中项的标签
     * @param dialog  是否为对话框，如果不是对话框加载到xml中使用
     * @param type    显示内容的类型 主要用来显示哪些项目  year month ....
     */
    public void initTime(final  int minYear , final int  maxYear , int minDay ,
                         int year , int month , int day ,int hour ,int minute ,
                final String cancleText , final String submitText , final String titleTexst , boolean  outCancelable ,
                boolean cyclic , boolean centerLabel , boolean dialog , boolean [] type)
    {
        //年月日日期的选择区域
        Calendar selectedDate = Calendar.getInstance();	//创建一个日历，其表示当前时间
        // The lower bound is fixed to January (month 0) at 00:59, and minDay is a day of January
        // that rolls over leniently: minDay 40 gives 9 February of minYear.
        Calendar minDate = Calendar.getInstance();
        final Calendar maxDate = Calendar.getInstance();
        //注意:月份从0开始
        minDate.set(minYear, 0, minDay , 0 , 59);  //0代表一月 //注意此处的day，如果设置一个大于此月份的值会自动进行调节。比如2月31日时，会变成3月3日
        // The upper bound is December 31 of maxYear at 23:59, so the whole of that year can be
        // picked.
        maxDate.set(maxYear, 11, 31 , 23 , 59);       //11代表最后一个月，即12月

        // Setting five fields leaves the seconds and milliseconds at the current time; months are
        // zero-based, so month 5 means June.
        selectedDate.set(year, month , day ,hour ,minute);  //设置时间

        // Only the date is forwarded and the View argument is dropped; if selectTimeListener is
        // null, the selection is discarded.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                //当选择框选择某一项之后的监听回调
                if(selectTimeListener != null){
                    //如果设置了监听器，则直接传递
                    selectTimeListener.onSelectTimeListener(date);
                }
            }
        }).setType(type)
                .setOutSideCancelable(outCancelable)
                .isCyclic(cyclic)
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setContentTextSize(16)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener()
                {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout must contain tvSure, tvCancel and tvTitle, because all
                        // three are used without null checks.
                        final TextView tvSure = (TextView) v.findViewById(R.id.tvSure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);


                        tvSure.setText(submitText);
                        tvCancel.setText(cancleText);
                        tvTitle.setText(titleTexst);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() makes the library report the wheels' current date
                                // through the OnTimeSelectListener above before dismiss() closes
                                // the picker; cancel closes it without reporting.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(centerLabel)
                .isDialog(dialog)
                .build();


        // Only when the picker has a dialog (dialog mode) is the container stretched to full width
        // with zero side margins, and the window given the slide animation and bottom gravity.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


        // Shown at once, so each init call builds and displays a new picker and replaces the
        // reference in pvTime.
        pvTime.show();
    }

    //初始化一个带有最小日期限制的时间选择器
    public void initTimeLimit(int year , int month , int day , int minYear , int minMonth , int minDay , int maxYear
            ,final String cancleText , final String submitText , final String titleText , boolean ouSideCanble , boolean cyclic , boolean centerLabel
            ,boolean dialog , boolean[] type)
    {
        //年月日日期的选择区域
        Calendar selectedDate = Calendar.getInstance();	//创建一个日历，其表示当前时间
        // Unlike initTime(), the caller picks the minimum month, and setting three fields keeps
        // the current hour, minute and second on minDate and selectedDate.
        Calendar minDate = Calendar.getInstance();
        minDate.set(minYear, minMonth ,minDay);

        Calendar maxDate = Calendar.getInstance();
        // The upper bound is December 31 of maxYear, again at the current time of day.
        maxDate.set(maxYear, 11, 31);

        // month is zero-based here too, as in all the overloads.
        selectedDate.set(year, month , day);  //设置时间

        // Same builder chain as initTime() apart from the bounds; the header texts and the confirm
        // and cancel handling are the same.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                //当选择框选择某一项之后的监听回调
                if(selectTimeListener != null){
                    //如果设置了监听器，则直接传递
                    selectTimeListener.onSelectTimeListener(date);
                }
            }
        }).setType(type)
                .setOutSideCancelable(ouSideCanble)
                .isCyclic(cyclic)
                .setDate(selectedDate)
                .setRangDate(minDate, maxDate)
                .setContentTextSize(16)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener()
                {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = (TextView) v.findViewById(R.id.tvSure);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);


                        tvSure.setText(submitText);
                        tvCancel.setText(cancleText);
                        tvTitle.setText(titleText);

                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .isCenterLabel(centerLabel)
                .isDialog(dialog)
                .build();


        // Same dialog restyling as in initTime(): full width, no side margins, bottom gravity and
        // the slide animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }


        pvTime.show();
    }

    //初始化一个带有最小日期限制的选择器，带有确定和取消按钮
    public void initTimeLimit(int year , int month , int day , int minYear , int minMonth , int minDay , int maxYear
            ,String cancleText , String submitText , String titleText , boolean ouSideCanble ,boolean[] type)
    {
        // Fills in cyclic wheels, centre-only labels and dialog mode, all set to true.
        initTimeLimit(year,month,day,minYear,minMonth,minDay,maxYear,cancleText,submitText,titleText,ouSideCanble,true,true,true,type);
    }

    //初始化一个带有最小日期限制的选择器，带有确定和取消按钮
    public void initTimeLimit(int year , int month , int day , int minYear , int minMonth , int minDay , int maxYear , String titleText ,boolean[] type)
    {
        // Supplies the cancel and confirm labels 取消 and 确定 and lets a tap outside cancel the
        // picker.
        initTimeLimit(year , month  ,day , minYear , minMonth , minDay ,maxYear ,"取消" , "确定" ,titleText ,true,type);
    }

    //初始化一个通用的时间选择器，可以选择年月日时分
    public void initTimePicker(int minYear , int maxYear
            ,int year , int month , int day , int hour ,int minute
            , String cancleText , String submitText , String titleTexst , boolean outCanble
            , boolean cyclic , boolean centerLabel , boolean dialog ,boolean[] type)
    {
        // Full-control variant of initTime() with the minimum day fixed at 1, so the range starts
        // on 1 January of minYear at 00:59.
        initTime(minYear , maxYear , 1, year , month , day ,hour , minute,
                cancleText, submitText, titleTexst, outCanble, cyclic, centerLabel, dialog, type);
    }



    //初始化一个时间选择器，可以选择年月日时分
    public void initTimePicker(int minYear , int maxYear
            ,int year , int month , int day , int hour ,int minute
            ,String titleTexst ,boolean[] type)
    {

        // Defaults: the cancel and confirm labels, cancel on outside tap, cyclic wheels,
        // centerLabel false so labels are not limited to the centre item, and dialog mode.
        initTime(minYear , maxYear , 1,
                year , month , day , hour , minute,
                "取消", "确定",titleTexst, true, true, false, true, type);

    }

    //初始化一个日期选择器，默认时分为1时59分
    public void initTimePicker(int minYear , int maxYear
            ,int year , int month , int day
            ,String titleTexst, boolean[] type)
    {
        // Date-only variant whose starting time is fixed at 01:59; the other defaults match the
        // overload above.
        initTime(minYear , maxYear , 1,
                year , month , day , 1 , 59,
                "取消", "确定",titleTexst, true, true, false, true, type);
    }

    //初始化一个日期选择器，默认时分为1时59分
    public void initTimePicker(int minYear , int maxYear , int minDay
            ,int year , int month , int day
            ,String titleTexst ,boolean[] type)
    {
        // Same as the date-only overload, but the caller chooses minDay, which is still counted
        // within January of minYear.
        initTime(minYear , maxYear , minDay ,
                year , month , day , 1 , 59,
                "取消", "确定",titleTexst, true, true, false, true, type);
    }

}
