/*
 * RecyclerView adapter that shows one notification setting per row as a label and a slide switch.
 * The row list is built once in the constructor from login state and flavor, and each bind reads
 * the switch state from setBean. A toggle writes the matching flag straight into that same setBean
 * object and then reports the row's label id and position to the presenter. The signaling row also
 * pushes its new state to the Flutter setting channel.
 */
package com.evretra.bls.mine.notificationset.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.notificationset.interfaces.NotificationSetMVP;
import com.evretra.bls.uilib.entity.NotificationSetBean;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.flutter.channels.SettingNoticeType;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationSetListAdapter extends RecyclerView.Adapter<NotificationSetListAdapter.NotificationHolder> {
    /**
     * Row list fixed at construction; it is not rebuilt if login state changes later.
     */
    private List<Item> data;
    private final NotificationSetMVP.IPresenter iPresenter;
    /**
     * Caller's settings object, read on every bind and mutated in place by every toggle.
     */
    protected NotificationSetBean setBean;

    NotificationSetListAdapter(NotificationSetMVP.IPresenter iPresenter, NotificationSetBean setBean) {
        this.iPresenter = iPresenter;
        this.setBean = setBean;
        // A null setBean leaves data null, so getItemCount reports zero rows and no bind ever
        // touches setBean.
        this.data = setBean == null ? null : getItems();
    }


    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_notification_set, parent, false);
        return new NotificationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        holder.bindData(position);
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Row count and order depend on login state and flavor. Logged out there are four rows:
     * system, AI, chat and message detail. Logged in adds price, authors and topics, plus
     * signaling unless isFBCJ. Each row's switch state is read from setBean when it is bound.
     */
    private List<Item> getItems() {
        ArrayList<Item> list = new ArrayList<>();
        list.add(new Item(R.string.mine_set_notification_system));
        list.add(new Item(R.string.mine_set_notification_ai));
        if (LoginUtil.isLogin()) {
            list.add(new Item(R.string.mine_set_notification_price));
            if (!ProjectFlavorUtils.isFBCJ()) list.add(new Item(R.string.mine_set_notification_signaling));
            list.add(new Item(R.string.mine_set_notification_authors));
            list.add(new Item(R.string.mine_set_notification_topics));
        }
        list.add(new Item(R.string.mine_set_notification_chat));
        list.add(new Item(R.string.fxchat_mine_setting_message_notification_fxchat_no_open_show_message_details));
        return list;
    }
    private boolean isSignalingEnable(){
        // Signaling counts as on only when both flags are 1; strategy 1 with niu rank 0 shows the
        // switch off.
        return (setBean.getNoticeStrategy() == 1 && setBean.getNiuRankNotice() == 1);
    }

    /**
     * The row's flag as setBean holds it now, so a toggle or a presenter revert shows on rebind. A
     * flag counts as on only when it is exactly 1.
     */
    private boolean isOn(Item item) {
        int name = item.name;
        if (name == R.string.mine_set_notification_system) return setBean.getNoticeSystem() == 1;
        if (name == R.string.mine_set_notification_ai) return setBean.getNoticeNews() == 1;
        if (name == R.string.mine_set_notification_price) return setBean.getNoticeQuotes() == 1;
        if (name == R.string.mine_set_notification_signaling) return isSignalingEnable();
        if (name == R.string.mine_set_notification_authors) return setBean.getNoticeAuthor() == 1;
        if (name == R.string.mine_set_notification_topics) return setBean.getNoticeTopics() == 1;
        if (name == R.string.mine_set_notification_chat) return setBean.getChatNotice() == 1;
        if (name == R.string.fxchat_mine_setting_message_notification_fxchat_no_open_show_message_details) return setBean.getMessageShowDetail() == 1;
        return false;
    }

    /**
     * Non-static so the binding code can reach data, setBean and iPresenter of the adapter.
     */
    class NotificationHolder extends RecyclerView.ViewHolder {
        TextView name;
        SlideButton status;

        protected void bindView(View view) {
            name = view.findViewById(R.id.tv_item_name);
            status = view.findViewById(R.id.sb_status);
        }

        NotificationHolder(@NonNull View itemView) {
            super(itemView);
            bindView(itemView);
        }

        public void bindData(int position) {
            // setText receives a string resource id, so the label comes from resources.
            name.setText(data.get(position).name);
            status.setChecked(isOn(data.get(position)));
            // Each bind replaces the listener, and the lambda looks up the row by the position
            // captured at bind time.
            status.setOnCheckedListener(isOpen -> {
                int name = data.get(position).name;
                if (name == R.string.mine_set_notification_system) {
                    setBean.setNoticeSystem(isOpen ? 1 : 0);
                } else if (name == R.string.mine_set_notification_ai) {
                    setBean.setNoticeNews(isOpen ? 1 : 0);
                } else if (name == R.string.mine_set_notification_price) {
                    setBean.setNoticeQuotes(isOpen ? 1 : 0);
                } else if (name == R.string.mine_set_notification_strategy_subscribe) {
                    setBean.setNoticeStrategy(isOpen ? 1 : 0);
                } else if (name == R.string.mine_set_notification_authors) {
                    setBean.setNoticeAuthor(isOpen ? 1 : 0);
                } else if (name == R.string.mine_set_notification_topics) {
                    setBean.setNoticeTopics(isOpen ? 1 : 0);
                } else if (name == R.string.mine_set_notification_chat) {
                    // Chat, niu rank and message-detail setters take the boolean directly, unlike
                    // the int 1/0 setters above.
                    setBean.setChatNotice(isOpen);
                } else if (name == R.string.mine_set_notification_niu) {
                    setBean.setNiuRankNotice(isOpen);
                } else if (name == R.string.fxchat_mine_setting_message_notification_fxchat_no_open_show_message_details) {
                    setBean.setMessageShowDetail(isOpen);
                } else if (name == R.string.mine_set_notification_signaling) {
                    setBean.setNoticeStrategy(isOpen ? 1 : 0);
                    setBean.setNiuRankNotice(isOpen);
                    BlsFlutter.getFlutterBoostBinding().getSettingChannel().setNoticeStatus(SettingNoticeType.niuRankNotice, isOpen);
                }
                // Runs after setBean is updated, for every row including labels matched by no
                // branch, so the presenter sees the new value.
                iPresenter.v2pClickItem(data.get(position).name, position);
            });
        }

        /**
         * Sets label and state only for the system and AI rows. Any other row keeps its previous
         * label and switch but still gets a listener that just forwards the click.
         */
        public void bindUnloginData(int position) {
            if (data.get(position).name == R.string.mine_set_notification_system) {
                // Resolves the string here, whereas bindData passes the resource id.
                name.setText(BLResUtils.getString(R.string.mine_set_notification_system));
                status.setChecked(setBean.getNoticeSystem() == 1);
            } else if (data.get(position).name == R.string.mine_set_notification_ai) {
                name.setText(BLResUtils.getString(R.string.mine_set_notification_ai));
                status.setChecked(setBean.getNoticeNews() == 1);
            }
            status.setOnCheckedListener(isOpen -> {
                if (data.get(position).name == R.string.mine_set_notification_system) {
                    setBean.setNoticeSystem(isOpen ? 1 : 0);
                } else if (data.get(position).name == R.string.mine_set_notification_ai) {
                    setBean.setNoticeNews(isOpen ? 1 : 0);
                }
                iPresenter.v2pClickItem(data.get(position).name, position);
            });
        }
    }

    /**
     * The string resource id is both the row label and the key that picks which flag a toggle
     * writes. The switch state is not kept here; bindData reads the current flag from setBean.
     */
    static class Item {
        /**
         * Compared by value against R.string ids in isOn and bindData.
         */
        private int name;

        public Item(int name) {
            this.name = name;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }
    }

}
