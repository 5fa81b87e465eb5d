/*
 * Bottom sheet that shows the explanation of one calendar indicator: its title, meaning, method,
 * release time, frequency, impact and institutions. builder inflates the layout, creates the
 * dialog, finds the text views, and wires the title bar close button and a dismiss listener.
 * setCalendarExplainData fills the views, and show sizes the window before showing it. show uses
 * the dialog that builder creates, so builder must run first.
 */
package com.evretra.bls.news.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.commonlib.utils.ScreenUtil;

public class NewsDetailExplanationDialog {

      private Activity mContext;
      private Dialog mDialog;
      private View rootView;

      private DialogTitleBar mTitleBar;
      private TextView mTvExplanation;
      private TextView mTvMethod;
      private TextView mTvReleaseTime;
      private TextView mTvFrequency;
      private TextView mTvDataImpact;
      private TextView mTvOrganization;

      public static final int STATUS_LOADING = 0;
      public static final int STATUS_CONTENT = 1;
      public static final int STATUS_ERROR = 2;
      public static final int STATUS_ERROR_SERVER = 3;

      private OnDialogDismissListener mListener;


      public NewsDetailExplanationDialog(Activity context) {
          mContext = context;
      }

      /**
       * 构造自定义样式的对话框
       */
      public NewsDetailExplanationDialog builder() {



          // 获取自定义Dialog布局

          rootView = LayoutInflater.from(mContext).inflate(R.layout.news_dialog_calendar_detail_explanation,null);

          // 定义Dialog布局和参数
          mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

          mDialog.setContentView(rootView);

          // mListener is read when the dialog is dismissed rather than when the listener is set,
          // so a listener assigned after builder still fires.
          mDialog.setOnDismissListener(dialogInterface -> {
              if (mListener!=null){
                  mListener.onCalendarDialogDismiss();
              }
          });

          //初始化views
          mTitleBar = rootView.findViewById(R.id.v_titlebar);
          mTvExplanation = rootView.findViewById(R.id.tv_explanation_content);
          mTvMethod = rootView.findViewById(R.id.tv_statistics_content);
          mTvReleaseTime = rootView.findViewById(R.id.tv_time_content);
          mTvFrequency = rootView.findViewById(R.id.tv_frequency_content);
          mTvDataImpact = rootView.findViewById(R.id.tv_data_influence_content);
          mTvOrganization = rootView.findViewById(R.id.tv_organization_content);

          // Closing from the title bar goes through dismiss, so it also triggers the dismiss
          // listener above.
          mTitleBar.setCloseListener(view ->{
              mDialog.dismiss();
          });

          return this;
      }


      public void setCalendarExplainData(CalendarExplainBean explainData2) {
          // If builder has not run, this call only builds the dialog and returns without setting
          // any text; a later call fills the views.
          if (mDialog==null){
              builder();
              return;
          }
          if (explainData2 != null) {
              mTitleBar.setTitle(explainData2.getTitle());
              mTvExplanation.setText(explainData2.getParaphrase());
              mTvMethod.setText(explainData2.getMethod());
              // publicTime is parsed as a long before it is formatted as month, day, hour and
              // minute. A null or non-numeric value makes parseLong throw NumberFormatException.
              mTvReleaseTime.setText(DateUtils.date2Str(Long.parseLong(explainData2.getPublicTime()), "MM月dd日 HH:mm"));
              mTvFrequency.setText(explainData2.getFrequency());
              mTvDataImpact.setText(explainData2.getDataImpact());
              mTvOrganization.setText(explainData2.getInstitutions());
          }

      }


      public void show() {
          // setLayout runs before show so the window already has its size and bottom gravity when
          // it appears.
          setLayout();
          mDialog.show();
      }

      /**
       * 设置对话框的大小位置
       */
      private void setLayout() {

          Window dialogWindow = mDialog.getWindow();

          WindowManager.LayoutParams lp = dialogWindow.getAttributes();

          lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
          // The height is ten thirteenths of the screen height from ScreenUtil, using integer
          // math: a 1950-pixel screen gives 1950*10/13 = 1500 pixels.
          lp.height = ScreenUtil.getHeight()*10/13;

          lp.gravity = Gravity.BOTTOM;
          dialogWindow.setAttributes(lp);
      }

      public View getRootView(){
          return rootView;
      }

      public interface OnDialogDismissListener {
          void onCalendarDialogDismiss();
      }

}
