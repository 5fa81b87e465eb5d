/*
 * Shows a list in a full-width dialog with an entry animation. builder inflates the list layout,
 * hides its cancel button, and sizes the window to the screen width and a fraction of the display
 * height. setPositiveButton then attaches an adapter and an item handler that closes the dialog
 * after each tap, and show displays it. The height choice is read only inside builder, so it must
 * be given through the constructor or setHightFordisplay before that call.
 */
package photo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.galvenia.flutter_stl_image_picker.R;

/**
 * @Description 弹窗封装
 */
public class HxListDownAlbumDialog {

    private Context context;
    private Dialog dialog;
    private Button btn_neg;
    private ListView lv_list;
    private Display display;
    /**
     * true selects a quarter of the display height for the window and false selects half.
     */
    boolean isHightFordisplay = false;

    public HxListDownAlbumDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public HxListDownAlbumDialog(Context context, boolean flagHight) {
        this.context = context;
        this.isHightFordisplay = flagHight;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Does nothing before builder has run, and swallows any exception that dismissing throws.
     */
    public void dismiss() {
        try {
            if (null != dialog) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public boolean isHightFordisplay() {
        return isHightFordisplay;
    }

    public void setHightFordisplay(boolean isHightFordisplay) {
        this.isHightFordisplay = isHightFordisplay;
    }

    public HxListDownAlbumDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list_img_down, null);
        btn_neg = (Button) view.findViewById(R.id.bt_cancel_no);
        btn_neg.setVisibility(View.GONE);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setVisibility(View.VISIBLE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        // Offsets the window vertically by the full display height from its default position;
        // where it ends up depends on the gravity the window has.
        lp.x = 0; // 新位置X坐标
        lp.y = display.getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // On a 2000-pixel-high display, true gives 500 pixels and false gives 1000.
        lp.height = isHightFordisplay ? getScreenHeight(context) : getScreenHeightForhalf(context);

        window.setAttributes(lp);
        return this;
    }

    public static int getScreenHeightForhalf(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight / 2;
    }

    /**
     * Returns a quarter of the display height, not the full height; integer division drops the
     * remainder, so 1999 gives 499.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = wm.getDefaultDisplay().getHeight();
        return screenHeight / 4;
    }

    public HxListDownAlbumDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The listener may be null; every item tap runs it first and then dismisses the dialog.
     */
    public HxListDownAlbumDialog setPositiveButton(BaseAdapter adpter,
                                                   final AdapterView.OnItemClickListener onItemClickListener) {
        lv_list.setAdapter(adpter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
    }

    /**
     * Needs builder first, because dialog stays null until then.
     */
    public void show() {
        setLayout();
        dialog.show();
    }

}
