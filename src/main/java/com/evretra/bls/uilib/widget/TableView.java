/*
 * Renders lists of strings as a table in a RecyclerView whose GridLayoutManager never scrolls
 * vertically. The first row holds the titles, and the data cells follow row by row, with one
 * column per title. The two-list setData and setPushData drive TableAdapter, setBullData drives
 * BullTableAdapter with a different cell layout, and the three-list setData inserts a subtitle row
 * through SecondTableAdapter. Adapters and holders read the outer fields (titles, datas, subtitles
 * and the style fields) at bind time, so style setters affect cells bound afterwards. Grid lines
 * come from item offsets, and refreshItem pushes a RefreshBean payload to recolor single data
 * cells.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.RefreshBean;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLConvertUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The view's own background is set to grey_3 in initView, so the gaps left by the item-decoration
 * offsets show through as grid lines between cells.
 */
public class TableView extends ForbidVerticalRecycleView {

    /**
     * Values for tableMode: NORMAL stripes data rows in alternating colours, and WHITE paints
     * every data cell font_4 (see TableHolder.bindData).
     */
    public static final int TABLE_MODEL_NORMAL = 0;
    public static final int TABLE_MODEL_WHITE = 1;

    /**
     * View types returned by the adapters' getItemViewType; only SecondTableAdapter produces
     * type_subtitle.
     */
    private final int type_title = 0;
    private final int type_table = 1;
    private final int type_subtitle = 2;

    //表格数据
    private List<String> titles;
    /**
     * Cell values in row-major order: the cell at index i sits in row i / titles.size() and column
     * i % titles.size().
     */
    private List<String> datas;
    /**
     * Second header row, used only by the three-list setData; its size is also the column period
     * of that mode's border decoration.
     */
    private List<String> subtitles;

    /**
     * Each adapter is created on the first call of its setter and reused afterwards; the one
     * attached is whichever setter installed last.
     */
    private TableAdapter adapter;
    private BullTableAdapter bullAdapter;
    private SecondTableAdapter secondTableAdapter;
    //是否隐藏标题
    private boolean hideTitle = false;
    //列边界是否显示左右分割线,处于rtl模式时左右反转
    private boolean showLeftBorder = true;
    private boolean showRightBorder = true;

    /**
     * A colour resource id, not a colour value, applied to title cells through
     * setBackgroundResource.
     */
    private int tableBackground = R.color.main_c2;
    /**
     * A colour resource id resolved through BLResUtils.getColor when titles bind, so setTexColor
     * expects a resource id as well.
     */
    private int titleColor = R.color.white;
    private boolean showBorder = true;
    private boolean singleLine = false;
    /**
     * Width in pixels of every grid line added as an item offset.
     */
    private int decorationSize = ScreenUtil.dp2px(0.5f);
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL; // 内容对齐方式
    private int tableMode = TABLE_MODEL_NORMAL; // 内容背景样式
    private boolean isRating = false;

    public TableView(@NonNull Context context) {
        this(context, null);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TableView);
        showBorder = array.getBoolean(R.styleable.TableView_showBorder, true);
        showLeftBorder = array.getBoolean(R.styleable.TableView_showLeftBorder, true);
        showRightBorder = array.getBoolean(R.styleable.TableView_showRightBorder, true);
        gravity = array.getInt(R.styleable.TableView_tb_gravity, gravity);
        // ScreenUtil.isRtl is checked only once, here; inner column lines instead follow
        // getLayoutDirection each time offsets are computed.
        if (ScreenUtil.isRtl()) {
            boolean temp = showLeftBorder;
            showLeftBorder = showRightBorder;
            showRightBorder = temp;
        }
        array.recycle();
        initView();
    }

    private void initView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_3));
    }

    /**
     * Read only in TableHolder's constructor, so it must be set before cells are created; holders
     * already built keep their line limit.
     */
    public void setSingleLine(boolean b) {
        singleLine = b;
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * Returns without change when either list is null or empty, keeping the previous data. The
     * first call builds the grid with titles.size() columns, the border decoration and
     * TableAdapter; later calls only notify, so the column count stays at the first call's title
     * count. The lists are stored by reference.
     */
    public void setData(List<String> titles, List<String> datas) {
        if (CollectionUtils.isEmpty(titles) || CollectionUtils.isEmpty(datas)) return;
        this.titles = titles;
        this.datas = datas;
        if (adapter == null) {
            adapter = new TableAdapter();
            // Each title is one span, so every row holds titles.size() cells, and the grid never
            // scrolls vertically by itself.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            if (showBorder) {
                addItemDecoration(new TableItemDecoration(titles.size()));
            }
            setLayoutManager(layoutManager);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the layout direction at call time, unlike the constructor's ScreenUtil.isRtl check.
     */
    private boolean isRTL() {
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public void setTexColor(int color) {
        titleColor = color;
    }

    public void setWhiteMode() {
        tableMode = TABLE_MODEL_WHITE;
    }

    /**
     * Same flow as the two-list setData but with BullTableAdapter and no empty-list guard; titles
     * must be non-null because its size sets the span count.
     */
    public void setBullData(List<String> titles, List<String> datas) {
        this.titles = titles;
        this.datas = datas;
        if (bullAdapter == null) {
            bullAdapter = new BullTableAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            if (showBorder) {
                addItemDecoration(new TableItemDecoration(titles.size()));
            }
            setLayoutManager(layoutManager);
            setAdapter(bullAdapter);
        } else {
            bullAdapter.notifyDataSetChanged();
        }

    }

    public void setTableBackground(int resId) {
        tableBackground = resId;
    }

    /**
     * Same setup as the two-list setData without the empty-list guard; once adapter exists it only
     * replaces the list references without notifying, so cells change when they are next bound,
     * for example through refreshItem.
     */
    public void setPushData(List<String> titles, List<String> datas) {
        this.titles = titles;
        this.datas = datas;
        if (adapter == null) {
            adapter = new TableAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            if (showBorder) {
                addItemDecoration(new TableItemDecoration(titles.size()));
            }
            setLayoutManager(layoutManager);
            setAdapter(adapter);
        }
    }

    /**
     * Cells are laid out as titles, then subtitles, then datas. The first call installs
     * SecondTableAdapter and an inline border decoration; later calls rebuild the
     * GridLayoutManager so a new title count takes effect, then notify.
     */
    public void setData(List<String> titles, List<String> subtitles, List<String> datas) {
        this.titles = titles;
        this.datas = datas;
        this.subtitles = subtitles;
        if (secondTableAdapter == null) {
            secondTableAdapter = new SecondTableAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            if (showBorder) {
                addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Header cells are the title and subtitle cells; both lists are the
                        // parameters captured when this decoration was created.
                        int size = titles.size() + subtitles.size();
                        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                        if (layoutManager == null) {
                            return;
                        }
                        int position = layoutManager.getPosition(view);
                        // Header cells get no offset.
                        if (position < size) {
                            return;
                        }
                        // The period is subtitles.size(), which must be non-zero. With 2 titles
                        // and 2 subtitles, size is 4, so positions 4, 6 and 8 take the outer-edge
                        // border and 5 and 7 take the inner one.
                        if ((position - size) % subtitles.size() == 0) {
                            outRect.set(showLeftBorder ? decorationSize : 0, 0, showRightBorder ? decorationSize : 0, decorationSize);
                        } else {
                            // Inner cells draw one line on the trailing side (right in LTR, left
                            // when the layout is RTL) plus a bottom line.
                            outRect.set(isRTL() ? decorationSize : 0, 0, isRTL() ? 0 : decorationSize, decorationSize);
                        }
                    }
                });
            }
            setLayoutManager(layoutManager);
            setAdapter(secondTableAdapter);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            setLayoutManager(layoutManager);
            secondTableAdapter.notifyDataSetChanged();
        }
    }

    public void setHideTitle(boolean hide) {
        hideTitle = hide;
    }

    /**
     * position is the adapter position and counts the title cells. Only TableAdapter is notified,
     * and the call returns if neither setData nor setPushData has created it; the bean reaches
     * TableHolder.refresh as a payload.
     */
    public void refreshItem(int position, RefreshBean bean) {
        if (adapter == null) {
            return;
        }
        adapter.notifyItemChanged(position, bean);
    }

    /**
     * View types split at titles.size(): title cells inflate the title layout, and every other
     * cell uses vip_view_table.
     */
    class TableAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder;
            if (viewType == type_title) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_title, parent, false);
                holder = new TitleHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table, parent, false);
                holder = new TableHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Data holders get an index into datas: with 3 titles, position 5 binds datas.get(2).
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bindData(position);
            } else {
                ((TableHolder) holder).bindData(position - titles.size());
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            // An empty payload list means a full rebind, which super forwards to the two-argument
            // onBindViewHolder. Otherwise only the first payload is read, replacing a data cell's
            // text and colour without touching its background or gravity.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                if (holder instanceof TableHolder) {
                    ((TableHolder) holder).refresh((RefreshBean) payloads.get(0));
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 until both lists are set; the first titles.size() positions are the header
            // row.
            return titles != null && datas != null ? titles.size() + datas.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < titles.size() ? type_title : type_table;
        }
    }

    /**
     * Three bands of cells: titles, subtitles, then data, with each band's indices offset by the
     * bands before it.
     */
    class SecondTableAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder;
            if (viewType == type_title) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_title, parent, false);
                holder = new TitleHolder(view);
            } else if (viewType == type_subtitle) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_subtitle, parent, false);
                holder = new SubTitleHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table, parent, false);
                holder = new TableHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // With 3 titles and 3 subtitles, position 4 binds subtitles.get(1) and position 8
            // binds datas.get(2).
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bindData(position);
            } else if (holder instanceof SubTitleHolder) {
                ((SubTitleHolder) holder).bindData(position - titles.size());
            } else {
                ((TableHolder) holder).bindData(position - (titles.size() + subtitles.size()));
            }

        }

        @Override
        public int getItemCount() {
            return titles != null && subtitles != null && datas != null ? titles.size() + subtitles.size() + datas.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < titles.size()) {
                return type_title;
            } else if (position < titles.size() + subtitles.size()) {
                return type_subtitle;
            } else {
                return type_table;
            }
        }
    }

    /**
     * Same structure as TableAdapter, but data cells inflate vip_view_table_bull.
     */
    class BullTableAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder;
            if (viewType == type_title) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_title, parent, false);
                holder = new TitleHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_bull, parent, false);
                holder = new TableHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bindData(position);
            } else {
                ((TableHolder) holder).bindData(position - titles.size());
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                if (holder instanceof TableHolder) {
                    ((TableHolder) holder).refresh((RefreshBean) payloads.get(0));
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        }

        @Override
        public int getItemCount() {
            return titles != null && datas != null ? titles.size() + datas.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < titles.size() ? type_title : type_table;
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        /**
         * Colour, background and gravity are reapplied on every bind because holders are recycled.
         * The empty click listener only marks the cell clickable. With hideTitle set, the title is
         * GONE and its height parameter is 0.5dp.
         */
        public void bindData(final int position) {
            tvTitle.setTextColor(BLResUtils.getColor(titleColor));
            tvTitle.setBackgroundResource(tableBackground);
            tvTitle.setGravity(gravity);
            tvTitle.setText(titles.get(position));
            tvTitle.setOnClickListener(view -> {
            });
            tvTitle.setVisibility(hideTitle ? GONE : VISIBLE);
            ViewKt.updateLayoutParams(tvTitle, params -> {
                params.height = hideTitle ? BLConvertUtils.dp2px(0.5f) : ViewGroup.LayoutParams.WRAP_CONTENT;
                return null;
            });
        }
    }

    class SubTitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public SubTitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void bindData(final int position) {
            // Only text is set; subtitle styling comes entirely from vip_view_table_subtitle.
            tvTitle.setText(subtitles.get(position));
            tvTitle.setOnClickListener(view -> {
            });
        }
    }

    class TableHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;

        public TableHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            // singleLine is read only here, when the holder is created.
            if (singleLine) {
                tvContent.setMaxLines(1);
            }
        }

        public void bindData(int position) {
            // Returns when datas is null or empty, leaving a recycled cell showing its previous
            // content.
            if (BLCollectionUtils.isEmpty(datas)) return;

            // In RTL rating mode the sign moves to the front: "12%+" becomes "+12%" and "3.5-"
            // becomes "-3.5". replace removes every occurrence of the sign, and a value that
            // already starts with "-" is left unchanged.
            if (isRating && ScreenUtil.isRtl() && !TextUtils.isEmpty(datas.get(position))) {
                String content = datas.get(position);
                if (content.contains("+")) {
                    content = "+" + content.replace("+", "");
                } else if (content.contains("-") && !content.startsWith("-")) {
                    content = "-" + content.replace("-", "");
                }

                tvContent.setText(content);
                tvContent.setTextDirection(TEXT_DIRECTION_LOCALE);
                tvContent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            } else {
                // In RTL, values that ifNeedLTR accepts as numbers are forced left-to-right and
                // end-aligned; everything else uses the locale direction and the configured
                // gravity.
                if (datas.get(position) != null && ScreenUtil.isRtl() && ifNeedLTR(datas.get(position))) {
                    tvContent.setTextDirection(TEXT_DIRECTION_LTR);
                    tvContent.setGravity(Gravity.END);
                } else {
                    tvContent.setTextDirection(TEXT_DIRECTION_LOCALE);
                    tvContent.setGravity(gravity);
                }
                tvContent.setText(datas.get(position));
            }

            // Row index for striping: with 4 columns, position 9 is row 2, which is even, so
            // NORMAL mode gives it font_4.
            int row = position / titles.size();
            if (tableMode == TABLE_MODEL_NORMAL) {
                if (row % 2 == 0) {
                    tvContent.setBackgroundResource(R.color.font_4);
                } else {
                    tvContent.setBackgroundResource(R.color.grey_6);
                }
            } else if (tableMode == TABLE_MODEL_WHITE) {
                tvContent.setBackgroundResource(R.color.font_4);
            }

            tvContent.setOnClickListener(view -> {
            });
        }

        public void refresh(RefreshBean bean) {
            int color;
            // changeState 1 selects the up colour and 0 selects font_1; any other value selects
            // the down colour. ZmqHelper supplies the up and down colours.
            if (bean.getChangeState() == 1) {
                color = ZmqHelper.getInstance().getUpColor();
            } else if (bean.getChangeState() == 0) {
                color = BLResUtils.getColor(R.color.font_1);
            } else {
                color = ZmqHelper.getInstance().getDownColor();
            }
            tvContent.setTextColor(color);
            tvContent.setText(bean.getValue());
            LogUtil.d("刷新", "刷新颜色");
        }

        /**
         * RTL的语言下数字或者百分比需要LTR方式显示
         *
         * @param need 内容
         */
        private boolean ifNeedLTR(String need){
            // Optional sign, a digit run, any one optional character, another digit run and an
            // optional "%". "12.5%" and "-3.2" match, but "5" does not, since each of the two
            // digit runs needs at least one digit. The pattern is compiled on every call.
            String regex = "((\\+|-)?[0-9]+.?[0-9]+%?)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(need.trim());
            return matcher.matches();
        }
    }

    /**
     * Read in TableHolder.bindData to choose the sign-moving RTL branch; it affects cells bound
     * after the call.
     */
    public void setRating(boolean rating) {
        isRating = rating;
    }

    class TableItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Equals titles.size() at creation; it marks both the header length and the column period.
         */
        private int spanCount;

        public TableItemDecoration(int spanCount) {

            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int position = layoutManager.getPosition(view);
            // With spanCount 3, positions 0 to 2 are titles with no offset, and positions 3, 6 and
            // 9 start data rows, taking the outer-edge borders.
            if (position < spanCount) {
                //标题
            } else if ((position - spanCount) % spanCount == 0) {
                outRect.set(showLeftBorder ? decorationSize : 0, 0, showRightBorder ? decorationSize : 0, decorationSize);
            } else {
                // Inner cells draw one line on the trailing side, which depends on the current
                // layout direction, plus a bottom line.
                outRect.set(isRTL() ? decorationSize : 0, 0, isRTL() ? 0 : decorationSize, decorationSize);
            }
        }
    }
}
