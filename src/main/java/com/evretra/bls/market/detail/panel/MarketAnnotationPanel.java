/*
 * Draws user annotations on a chart surface for one market and history type: text labels,
 * horizontal, vertical and oblique lines. Models are loaded from MarketAnnotationDao in
 * showAnnotationsFromDb and turned into annotations by refreshUi. The create methods append a
 * model and an annotation together, so an annotation and its model share a position in the two
 * lists. X positions are stored in models as bar timestamps and mapped to bar indices through the
 * dates of mSciK. Drag ends go through a handler that either counts a tap on a text label, where a
 * second tap opens an edit dialog, or snaps the annotation to a whole bar and copies its position
 * into its model. The show or hide flag is persisted through MarketSpUtil.
 */
package com.evretra.bls.market.detail.panel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.evretra.bls.market.R;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.uilib.module.market.db.MarketAnnotationDao;
import com.evretra.bls.uilib.module.market.db.MarketAnnotationModel;
import com.evretra.bls.uilib.utils.MyHandler;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.InputAlertDialog;
import com.scichart.charting.visuals.SciChartSurface;
import com.scichart.charting.visuals.annotations.DefaultAnnotationSelectionDrawable;
import com.scichart.charting.visuals.annotations.EllipseResizingGrip;
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint;
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation;
import com.scichart.charting.visuals.annotations.IAnnotation;
import com.scichart.charting.visuals.annotations.LineAnnotation;
import com.scichart.charting.visuals.annotations.OnAnnotationDragListener;
import com.scichart.charting.visuals.annotations.OnAnnotationSelectionChangeListener;
import com.scichart.charting.visuals.annotations.TextAnnotation;
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint;
import com.scichart.charting.visuals.annotations.VerticalLineAnnotation;
import com.scichart.drawing.common.FontStyle;
import com.scichart.drawing.common.PenStyle;
import com.scichart.extensions.builders.FontStyleBuilder;
import com.scichart.extensions.builders.PenStyleBuilder;
import com.scichart.extensions.builders.SciChartBuilder;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketAnnotationPanel implements MyHandler.OnHandle {
    /**
     * Default colors in a fixed red, green, purple order; defColor2, defTextBg and defTextBg2 are
     * looked up by the same position, so all four arrays must keep that order and length.
     */
    private int[] defColor;
    private int[] defColor2;
    private int[] defTextBg;
    private int[] defTextBg2;


    /**
     * Annotations on the surface, matched by index with mEditModels; del, saveRecordByAnnotation,
     * removeSelectAnnotation and setSelectColor all rely on that pairing.
     */
    private List<IAnnotation> mEditAnnotations = new ArrayList<>();
    private List<MarketAnnotationModel> mEditModels = new ArrayList<>();
    /**
     * Set by showAnnotationsFromDb and copied into every new model, so that call must come before
     * any create method.
     */
    private String mMarketId;
    private int mHistoryType;
    private SciChartBuilder mSciChartBuilder;
    private SciChartSurface mSurface;
    private SciK mSciK;
    /**
     * Whether drawing mode is on; it decides whether rebuilt annotations are editable and whether
     * refreshUi draws while the persisted flag says hidden.
     */
    private boolean mIsEdit;


    /**
     * Resolves the color resources once from the surface's context, so the arrays can be compared
     * against plain int colors later.
     */
    MarketAnnotationPanel(SciChartBuilder sciChartBuilder, SciChartSurface surface) {
        mSciChartBuilder = sciChartBuilder;
        mSurface = surface;
        defColor = new int[]{
                mSurface.getContext().getResources().getColor(R.color.annotation_red),
                mSurface.getContext().getResources().getColor(R.color.annotation_green),
                mSurface.getContext().getResources().getColor(R.color.annotation_purple),
        };
        defColor2 = new int[]{
                mSurface.getContext().getResources().getColor(R.color.annotation_red2),
                mSurface.getContext().getResources().getColor(R.color.annotation_green2),
                mSurface.getContext().getResources().getColor(R.color.annotation_purple2),
        };

        defTextBg = new int[]{
                R.drawable.market_text_bg_red,
                R.drawable.market_text_bg_green,
                R.drawable.market_text_bg_purple
        };

        defTextBg2 = new int[]{
                R.drawable.market_text_bg_red2,
                R.drawable.market_text_bg_green2,
                R.drawable.market_text_bg_purple2
        };
    }

    //此处声明一个回调监听
    private IAnnotation2Edit iAnnotation2Edit;

    void setiAnnotation2Edit(IAnnotation2Edit iAnnotation2Edit) {
        this.iAnnotation2Edit = iAnnotation2Edit;
    }

    // 刷新UI的回调
    public interface IAnnotation2Edit {
        void refrshUi();
    }

    /**
     * Returns the array itself, so a caller that writes into it changes the colors that every
     * lookup uses.
     */
    int[] getDefColor() {
        return defColor;
    }


    /**
     * A null result from findData becomes an empty list, so later add and remove calls never see
     * null. The model list is replaced before refreshUi runs, because refreshUi builds one
     * annotation for each model.
     */
    void showAnnotationsFromDb(String marketId, int historyType, SciK sciK) {
        mSciK = sciK;
        mMarketId = marketId;
        mHistoryType = historyType;
        if (null == (mEditModels = MarketAnnotationDao.findData(marketId, historyType))) {
            mEditModels = new ArrayList<>();
        }
        refreshUi();
    }

    void refreshUi() {
        // Hidden and not drawing: annotations are detached and forgotten, but the models stay in
        // memory. A later showVisible(true) finds the list empty and rebuilds from them.
        if (!isVisible() && !mIsEdit) {
            showVisible(false);
            mEditAnnotations.clear();
            return;
        }

        if (mEditAnnotations.size() > 0) {
            // Detaches the previous annotations before rebuilding, so repeated calls do not draw
            // duplicates on the surface.
            mSurface.getAnnotations().removeAll(mEditAnnotations);
        }
        mEditAnnotations.clear();

        // A model whose type is not -1, 0, 1 or 2 yields no annotation and is skipped.
        for (MarketAnnotationModel model : mEditModels) {
            IAnnotation annotation = null;
            // -1 文本，0 横线，1 竖线，2 斜线
            if (model.getAnnotationType() == -1) {
                annotation = createTextAnnotation(model);
            } else if (model.getAnnotationType() == 0) {
                annotation = createHorizalAnnotation(model);
            } else if (model.getAnnotationType() == 1) {
                annotation = createVerticalAnnotation(model);
            } else if (model.getAnnotationType() == 2) {
                annotation = createObliqueAnnotation(model);
            }
            if (null != annotation) {
                annotation.setOnAnnotationDragListener(dragListener);
                annotation.setIsEditable(mIsEdit);
                mSurface.getAnnotations().add(annotation);
                mEditAnnotations.add(annotation);
            }
        }

        if (null != iAnnotation2Edit) {
            iAnnotation2Edit.refrshUi();
        }
    }

    /**
     * Finds the position of color in defColor and returns the defColor2 entry at that position.
     * Any color that is not a default falls back to position 0.
     */
    private int getAlphaByColor(int color) {
        for (int i = 0; i < defColor.length; i++) {
            if (color == defColor[i]) {
                return defColor2[i];
            }
        }
        return defColor2[0];
    }

    /**
     * Same positional lookup as getAlphaByColor, returning the unselected text background; unknown
     * colors fall back to the first one.
     */
    private int getResByColor(int color) {
        for (int i = 0; i < defColor.length; i++) {
            if (color == defColor[i]) {
                return defTextBg[i];
            }
        }
        return defTextBg[0];
    }

    /**
     * Returns the selected text background for a default color, with position 0 as the fallback.
     */
    private int getResByColor2(int color) {
        for (int i = 0; i < defColor.length; i++) {
            if (color == defColor[i]) {
                return defTextBg2[i];
            }
        }
        return defTextBg2[0];
    }

    /**
     * Pads the label with four spaces on each side; the edit dialog trims these off again before
     * showing the text.
     */
    private String getStr(String content) {
        return String.format("    %s    ", content);
    }


    /**
     * The model holds X as a timestamp, so getIndexByTime turns it back into a bar index. The
     * transparent selection drawable and grip hide the selection frame; the selection listener
     * swaps the background instead.
     */
    private TextAnnotation createTextAnnotation(MarketAnnotationModel model) {
        TextAnnotation annotation = mSciChartBuilder.newTextAnnotation()
                .withText(getStr(model.getContent()))
                .withFontStyle(11, model.getColor())
                .withBackgroundDrawableId(getResByColor(model.getColor()))
                .withHorizontalAnchorPoint(HorizontalAnchorPoint.Center)
                .withVerticalAnchorPoint(VerticalAnchorPoint.Top)
                .withX1(getIndexByTime(model.getX1()))
                .withY1(model.getY1())
                .build();
        annotation.setAnnotationSelectionDrawable(new DefaultAnnotationSelectionDrawable(Color.TRANSPARENT, 0, 0));
        annotation.setResizingGrip(new EllipseResizingGrip(Color.TRANSPARENT, 0, Color.TRANSPARENT, 0));
        annotation.setOnAnnotationSelectionChangeListener(txtSelectionChangeListener);
        return annotation;
    }

    /**
     * Only Y is set, so a horizontal line's position depends on price alone.
     */
    private HorizontalLineAnnotation createHorizalAnnotation(MarketAnnotationModel model) {
        HorizontalLineAnnotation annotation = mSciChartBuilder.newHorizontalLineAnnotation()
                .withStroke(1, model.getColor())
                .withY1(model.getY1())
                .build();
        setSelectDrawable(annotation, model.getColor());
        return annotation;
    }


    /**
     * 创建竖线
     */
    private VerticalLineAnnotation createVerticalAnnotation(MarketAnnotationModel model) {
        // Only X is set, converted from the stored timestamp to the nearest bar index.
        VerticalLineAnnotation annotation = mSciChartBuilder.newVerticalLineAnnotation()
                .withStroke(1, model.getColor())
                .withX1(getIndexByTime(model.getX1()))
                .build();
        setSelectDrawable(annotation, model.getColor());
        return annotation;
    }


    /**
     * 创建斜线
     */
    private LineAnnotation createObliqueAnnotation(MarketAnnotationModel model) {
        // Both ends go through getIndexByTime, so each end sits on a bar index rather than at a
        // fractional X.
        LineAnnotation annotation = mSciChartBuilder.newLineAnnotation()
                .withStroke(1, model.getColor())
                .withX1(getIndexByTime(model.getX1()))
                .withX2(getIndexByTime(model.getX2()))
                .withY1(model.getY1())
                .withY2(model.getY2())
                .build();
        setSelectDrawable(annotation, model.getColor());
        return annotation;
    }


    /**
     * Tints the selection outline and the resize grip with the defColor2 entry that matches the
     * line's color. Passing a HorizontalLineAnnotation or VerticalLineAnnotation here shows that
     * both are LineAnnotation subtypes.
     */
    private void setSelectDrawable(LineAnnotation annotation, int color) {
        int alpha = getAlphaByColor(color);
        annotation.setAnnotationSelectionDrawable(new DefaultAnnotationSelectionDrawable(alpha, 1, 18));
        annotation.setResizingGrip(new EllipseResizingGrip(Color.TRANSPARENT, 0, alpha, 40));

    }

    /**
     * Finds the model by the annotation's index in mEditAnnotations and updates it in memory only;
     * nothing reaches the database until saveRecordsByAnnotation runs.
     */
    private void saveRecordByAnnotation(IAnnotation annotation) {
        int index = mEditAnnotations.indexOf(annotation);
        if (index == -1) {
            return;
        }
        MarketAnnotationModel model = mEditModels.get(index);
        changeLocation(annotation, model);
    }


    /**
     * Horizontal and vertical lines are LineAnnotation subtypes, so they must be tested before the
     * LineAnnotation branch; otherwise they would be handled as oblique lines and have X2 or Y2
     * read.
     */
    private void changeLocation(IAnnotation annotation, MarketAnnotationModel model) {
        if (annotation instanceof TextAnnotation) {
            model.setX1(getTimeByIndex((Double) annotation.getX1()));
            model.setY1((Double) annotation.getY1());
        } else if (annotation instanceof HorizontalLineAnnotation) {
            model.setY1((Double) annotation.getY1());
        } else if (annotation instanceof VerticalLineAnnotation) {
            model.setX1(getTimeByIndex((Double) annotation.getX1()));
        } else if (annotation instanceof LineAnnotation) {
            model.setX1(getTimeByIndex((Double) annotation.getX1()));
            model.setY1((Double) annotation.getY1());
            model.setX2(getTimeByIndex((Double) annotation.getX2()));
            model.setY2((Double) annotation.getY2());
        }
    }


    /**
     * Writes the whole model list, including positions, colors and content changed in memory since
     * the last save.
     */
    void saveRecordsByAnnotation() {
        MarketAnnotationDao.save(mEditModels);
    }

    boolean hasAnnotaion() {
        return mEditAnnotations.size() > 0;
    }


    /**
     * Removes the last annotation together with the last model. Callers must check hasAnnotaion
     * first, since an empty list makes get(-1) throw IndexOutOfBoundsException.
     */
    void revokeRecord() {
        IAnnotation annotation = mEditAnnotations.get(mEditAnnotations.size() - 1);
        MarketAnnotationModel model = mEditModels.get(mEditModels.size() - 1);
        del(annotation, model);
    }


    /**
     * Removes the annotation from the surface and from both lists. The database delete runs only
     * for a model with a positive id; any other model is only dropped from memory.
     */
    private void del(IAnnotation annotation, MarketAnnotationModel model) {
        mSurface.getAnnotations().remove(annotation);
        mEditAnnotations.remove(annotation);
        mEditModels.remove(model);
        if (model.getId() > 0) {
            MarketAnnotationDao.delData(model.getId());
        }
    }


    public SciChartBuilder getSciChartBuilder() {
        return mSciChartBuilder;
    }

    public SciChartSurface getSurface() {
        return mSurface;
    }

    /**
     * Returns true when there is nothing to remove or when the first selected annotation has been
     * deleted, and false when annotations exist but none is selected.
     */
    boolean removeSelectAnnotation() {
        if (mEditAnnotations.size() == 0) {
            return true;
        }
        for (int i = 0; i < mEditAnnotations.size(); i++) {
            if (mEditAnnotations.get(i).isSelected()) {
                del(mEditAnnotations.get(i), mEditModels.get(i));
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the surface, both lists and every stored row for the current market and history type
     * in one step.
     */
    void removeAllAnnotation() {
        mSurface.getAnnotations().removeAll(mEditAnnotations);
        mEditAnnotations.clear();
        mEditModels.clear();
        MarketAnnotationDao.delData(mMarketId, mHistoryType);
    }

    /**
     * Every annotation is deselected as well, so no selection carries over between drawing mode
     * and viewing mode.
     */
    void setAnnotationEditable(boolean isEdit) {
        mIsEdit = isEdit;
        for (IAnnotation annotation : mEditAnnotations) {
            annotation.setIsEditable(mIsEdit);
            annotation.setSelected(false);
        }
        //如果处于绘画状态，默认展示，否则进入时与上次保存状态一致
        if (mIsEdit) {
            showVisible(true);
        } else {
            showVisible(isVisible());
        }
    }

    /**
     * Places the new label at the center of the visible axis ranges. With X from 10 to 30 and Y
     * from 5 to 15, X is 20, stored as the time of bar 20, and Y is 10.
     */
    void createTextAnnotation(String content, int color) {
        MarketAnnotationModel model = createMarketAnnotationModel(color, -1);
        model.setContent(content);
        double xMin = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double xMax = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();

        double yMin = mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double yMax = mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();
        // X is stored as a timestamp, so the label follows its bar when the chart's index range
        // changes.
        model.setX1(getTimeByIndex((xMin + xMax) / 2.0d));
        model.setY1((yMin + yMax) / 2.0d);

        TextAnnotation annotation = createTextAnnotation(model);
        addUi(annotation);
    }

    /**
     * The model was already appended by createMarketAnnotationModel, so appending the annotation
     * here keeps both lists aligned by index. The earlier selection is cleared first so that only
     * the new annotation is selected.
     */
    private void addUi(IAnnotation annotation) {
        setAnnotationUnSelect();
        annotation.setIsEditable(true);
        annotation.setSelected(true);
        annotation.setOnAnnotationDragListener(dragListener);

        mSurface.getAnnotations().add(annotation);
        mEditAnnotations.add(annotation);
    }

    /**
     * Stops at the first selected annotation, since at most one is expected to be selected at a
     * time.
     */
    public void setAnnotationUnSelect() {
        for (int i = 0; i < mEditAnnotations.size(); i++) {
            if (mEditAnnotations.get(i).isSelected()) {
                mEditAnnotations.get(i).setSelected(false);
                break;
            }
        }
    }

    /**
     * Attached only to text annotations, so the casts hold. The font color picks the matching
     * background, selected or unselected, through the defColor positions.
     */
    private OnAnnotationSelectionChangeListener txtSelectionChangeListener = new OnAnnotationSelectionChangeListener() {
        @Override
        public void onSelected(IAnnotation iAnnotation) {
            TextAnnotation annotation = (TextAnnotation) iAnnotation;
            annotation.setBackgroundResource(getResByColor2(annotation.getFontStyle().textColor));
        }

        @Override
        public void onUnselected(IAnnotation iAnnotation) {
            TextAnnotation annotation = (TextAnnotation) iAnnotation;
            annotation.setBackgroundResource(getResByColor(annotation.getFontStyle().textColor));
        }
    };


    private OnAnnotationDragListener dragListener = new OnAnnotationDragListener() {
        @Override
        public void onDragStarted(IAnnotation iAnnotation) {
            // lastTouch is 0 when no drag is pending. Only the first start after a reset records
            // x1 and y1, the X and Y where the gesture began.
            if (lastTouch == 0) {
                lastTouch = System.currentTimeMillis();
                x1 = null == iAnnotation.getX1() ? 0 : (Double) iAnnotation.getX1();
                y1 = null == iAnnotation.getY1() ? 0 : (Double) iAnnotation.getY1();
            }
        }

        @Override
        public void onDragDelta(IAnnotation iAnnotation, float horizontalOffset, float verticalOffset) {
        }

        @Override
        public void onDragEnded(IAnnotation iAnnotation) {
            // Drops any pending drag-end message and posts a new one 100 ms later, so several end
            // events in a burst cause only one handMsg call.
            myHandler.removeMessages(0);
            Message message = Message.obtain();
            message.obj = iAnnotation;
            message.what = 0;
            myHandler.sendMessageDelayed(message, 100);
        }
    };


    /**
     * lastClick is the time of the first tap of a possible double tap; x1 and y1 are the start X
     * and Y of the current gesture.
     */
    private long lastClick;
    private long lastTouch;
    private double x1;
    private double y1;

    /**
     * Converts a Y value to a pixel coordinate on the first Y axis, so the tap test can compare a
     * pixel distance with the touch slop.
     */
    private float getYCoordinate(double y) {
        return mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getCoordinate(y);
    }

    /**
     * Rounds to a whole bar and clamps it to the valid range. For example, 7.6 with 5 bars rounds
     * to 8 and is clamped to 4, while -0.3 becomes 0. With no mSciK only the lower bound applies.
     */
    private double getIndexByX(double xIndex) {
        long index = Math.round(xIndex);
        if (mSciK != null && index >= mSciK.getCount()) {
            index = mSciK.getCount() - 1;
        } else if (index < 0) {
            index = 0;
        }
        return index;
    }


    /**
     * Routes the delayed drag-end messages back to handMsg.
     */
    private MyHandler myHandler = new MyHandler(this);

    @Override
    public void handMsg(Message msg) {
        if (msg.what == 0) {
            // Resetting lastTouch lets the next onDragStarted record a fresh start X and Y.
            lastTouch = 0;
            IAnnotation annotation = (IAnnotation) msg.obj;
            // A text annotation that moved less than half a bar and less than the touch slop
            // vertically counts as a tap, not a move, and its position is not written to the model.
            if (annotation instanceof TextAnnotation && Math.abs(x1 - (Double) annotation.getX1()) < 0.5
                    && annotation.getY1() != null && Math.abs(getYCoordinate(y1) - getYCoordinate((Double) annotation.getY1()))
                    < ViewConfiguration.get(mSurface.getContext()).getScaledTouchSlop()) {
                // A tap is counted. The first one stores its time; on the second, the dialog opens
                // only when it comes within 2000 ms of the first, and the count resets either way.
                num++;
                if (num == 1) {
                    lastClick = System.currentTimeMillis();
                } else if (num == 2) {
                    if (System.currentTimeMillis() - lastClick < 2000) {
                        onTextDoubleClick((TextAnnotation) annotation);
                    }
                    num = 0;
                    x1 = 0;
                }
            } else {
                // A real move resets the tap count, snaps X1 and X2 to whole bars and copies the
                // new position into the matching model. Null checks cover horizontal lines, which
                // have no X.
                num = 0;
                x1 = 0;
                if (annotation.getX1() != null) {
                    annotation.setX1(getIndexByX((Double) annotation.getX1()));
                }
                if (annotation.getX2() != null) {
                    annotation.setX2(getIndexByX((Double) annotation.getX2()));
                }
                saveRecordByAnnotation(annotation);
            }
        }
    }

    /**
     * Taps counted on text annotations since the last reset; it goes back to 0 after a second tap
     * or any real move.
     */
    private int num = 0;

    /**
     * Edits the label text with a limit of 20 passed to the dialog. Empty input shows a toast and
     * leaves the dialog open; otherwise the label is padded again and the model at the same index
     * gets the unpadded text.
     */
    private void onTextDoubleClick(final TextAnnotation annotation) {
        final InputAlertDialog dialog = new InputAlertDialog(mSurface.getContext());
        dialog.builder()
                .setLimit(20)
                .setHintMsg(BLResUtils.getString(R.string.market_input_limit))
                .setEtMsg(annotation.getText().toString().trim())
                .setCancelable(false)
                .setPositiveButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_ok),
                        false, view -> {
                            String s = String.valueOf(view.getTag()).trim();
                            if (!TextUtils.isEmpty(s)) {
                                annotation.setText(getStr(s));
                                int index = mEditAnnotations.indexOf(annotation);
                                // The size check guards against the two lists being out of step
                                // before the model is written.
                                if (index != -1 && index < mEditModels.size()) {
                                    mEditModels.get(index).setContent(s);
                                }
                                annotation.setSelected(false);
                                annotation.setSelected(true);
                                dialog.dismiss();
                            } else {
                                ToastUtil.show(BLResUtils.getString(R.string.market_input_not_empty));
                            }
                        })
                .setNegativeButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_cancel), null).show();
    }


    /**
     * Appends the model to mEditModels at once, so the annotation that addUi appends next lands at
     * the same index. Type follows the codes in refreshUi.
     */
    private MarketAnnotationModel createMarketAnnotationModel(int color, int type) {
        MarketAnnotationModel model = new MarketAnnotationModel();

        model.setMarketId(mMarketId);
        model.setHistoryType(mHistoryType);
        model.setColor(color);
        model.setAnnotationType(type);
        mEditModels.add(model);
        return model;
    }

    /**
     * Places the line at the middle of the visible X range and stores that bar's timestamp.
     */
    private void createVerticalAnnotation(int color) {
        MarketAnnotationModel model = createMarketAnnotationModel(color, 1);
        double xMin = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double xMax = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();
        model.setX1(getTimeByIndex((xMin + xMax) / 2.0d));

        VerticalLineAnnotation annotation = createVerticalAnnotation(model);
        addUi(annotation);
    }

    /**
     * Places the line at the middle of the visible Y range; no X is needed.
     */
    private void createHorizalAnnotation(int color) {
        MarketAnnotationModel model = createMarketAnnotationModel(color, 0);
        double yMin = mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double yMax = mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();
        model.setY1((yMin + yMax) / 2.0d);

        HorizontalLineAnnotation horzAnnotation = createHorizalAnnotation(model);
        addUi(horzAnnotation);
    }

    /**
     * Puts the ends at one third and two thirds of the visible ranges. With X from 0 to 90 and Y
     * from 0 to 30, the ends are bar 30 at 10 and bar 60 at 20.
     */
    private void createObliqueAnnotation(int color) {
        MarketAnnotationModel model = createMarketAnnotationModel(color, 2);

        double xMin = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double xMax = mSurface.getXAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();

        double yMin = mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getMinAsDouble();
        double yMax = mSurface.getYAxes().get(0).getCurrentCoordinateCalculator().getMaxAsDouble();

        double xSpace = xMax - xMin;
        model.setX1(getTimeByIndex(xSpace / 3 + xMin));
        double ySpace = yMax - yMin;
        model.setY1(ySpace / 3 + yMin);

        model.setX2(getTimeByIndex(xMin + 2 * xSpace / 3));
        model.setY2(yMin + 2 * ySpace / 3);

        LineAnnotation obliqueAnnotation = createObliqueAnnotation(model);
        addUi(obliqueAnnotation);
    }


    //根据x轴索引获取时间点
    private long getTimeByIndex(double xIndex) {
        // Rounds to the nearest bar, so 2.4 maps to bar 2 and 2.6 to bar 3. The result is 0 when
        // there are no dates; otherwise the index is clamped into the date list.
        int index = (int) Math.round(xIndex);
        if (mSciK == null || mSciK.getDates() == null || mSciK.getDates().size() == 0) {
            return 0;
        }
        if (index <= 0) {
            index = 0;
        } else if (index >= mSciK.getCount() - 1) {
            index = mSciK.getCount() - 1;
        }
        return mSciK.getDates().get(index).getTime();
    }


    //根据时间点索引坐标位置
    private double getIndexByTime(long time) {
        // Returns index 0 when no dates are loaded, so stored annotations then draw at the first
        // bar.
        if (mSciK == null || mSciK.getDates() == null || mSciK.getDates().size() == 0) {
            return 0;
        }
        return getIndex(mSciK.getDates(), 0, mSciK.getDates().size() - 1, time);
    }


    /**
     * Recursive binary search over dates in ascending order that returns the index of the last
     * date not after time, clamped to the ends. With dates 100, 200, 300, 400 and time 250: the
     * middle is 200, then 300, then indices 1 and 2 are adjacent, so the result is 1.
     */
    private int getIndex(List<Date> dates, int frontIndex, int lastIndex, long time) {
        if (dates == null || dates.size() == 0) {
            return 0;
        }
        long frontTime = dates.get(frontIndex).getTime();
        long lastTime = dates.get(lastIndex).getTime();
        // 若时间点小于等于最前面（没数据）
        if (frontTime >= time) {
            return frontIndex;
        }
        //若时间点大于等于最后面(没数据)
        if (lastTime <= time) {
            return lastIndex;
        }
        //若相邻
        if (frontIndex == lastIndex || lastIndex - frontIndex == 1) {
            return frontIndex;
        }
        //中间找
        int index = (frontIndex + lastIndex) / 2;
        long middleTime = dates.get(index).getTime();
        if (middleTime == time) {
            return index;
        }
        if (time < middleTime) {
            return getIndex(dates, frontIndex, index, time);
        } else {
            return getIndex(dates, index, lastIndex, time);
        }
    }


    /**
     * Type codes match refreshUi: 0 horizontal, 1 vertical, 2 oblique. Any other value creates
     * nothing.
     */
    void createLineAnnotation(int type, int color) {
        switch (type) {
            case 2:
                createObliqueAnnotation(color);
                break;
            case 1:
                createVerticalAnnotation(color);
                break;
            case 0:
                createHorizalAnnotation(color);
                break;
        }
    }

    public void clearTextFocus() {
        for (IAnnotation annotation : mEditAnnotations) {
            if (annotation.isSelected()) {
                //先取消
                annotation.setSelected(false);
                //暂时取消可编辑，500ms后恢复可编辑并重新选中
                annotation.setIsEditable(false);
                // The lambda keeps a reference to each selected annotation, so every one of them
                // is restored after the delay.
                mSurface.postDelayed(() -> {
                    annotation.setIsEditable(true);
                    annotation.setSelected(true);
                }, 500);
            }
        }
    }


    /**
     * The index picks a position in the default color arrays and must lie within them. Only the
     * in-memory model changes; saving still needs saveRecordsByAnnotation.
     */
    void setSelectColor(int index) {
        for (int i = 0; i < mEditAnnotations.size(); i++) {
            IAnnotation annotation = mEditAnnotations.get(i);
            if (annotation.isSelected()) {
                int color = defColor[index];
                mEditModels.get(i).setColor(color);
                //替换颜色
                if (annotation instanceof TextAnnotation) {
                    // Rebuilds the font at 11 sp, the size used when labels are created, so a
                    // color change does not change the text size.
                    FontStyle fontStyle = new FontStyleBuilder(mSurface.getContext())
                            .withTypeface(Typeface.DEFAULT)
                            .withTextSize(11, TypedValue.COMPLEX_UNIT_SP)
                            .withTextColor(color)
                            .build();
                    TextAnnotation annotationTemp = ((TextAnnotation) annotation);
                    annotationTemp.setFontStyle(fontStyle);
                    // Uses the selected background because this branch only runs for the selected
                    // annotation.
                    annotationTemp.setBackgroundResource(defTextBg2[index]);
                } else {
                    PenStyle penStyle = new PenStyleBuilder.SolidPenStyleBuilder(mSurface.getContext())
                            .withThickness(1)
                            .withColor(color)
                            .build();
                    // Every non-text annotation here is a LineAnnotation subtype, so the cast
                    // holds for horizontal, vertical and oblique lines.
                    LineAnnotation annotationTemp = ((LineAnnotation) annotation);
                    setSelectDrawable(annotationTemp, color);
                    annotationTemp.setStroke(penStyle);
                }
            }
        }
    }


    /**
     * Drawing is blocked once 100 annotations are on the chart.
     */
    boolean checkUnEnableDraw() {
        return mEditAnnotations.size() >= 100;
    }

    /**
     * Flips the persisted flag first and then shows or hides the annotations on the surface.
     */
    public void changeShow() {
        boolean visible = !isVisible();
        setVisible(visible);
        showVisible(visible);
    }

    private void showVisible(boolean visible) {
        if (visible) {
            // An empty list means refreshUi dropped the annotations while they were hidden, so
            // they are rebuilt from the models; otherwise the existing ones are reattached.
            if (mEditAnnotations.size() == 0) {
                refreshUi();
            } else {
                for (IAnnotation annotation : mEditAnnotations) {
                    // The contains checks make showing or hiding twice harmless, with no
                    // duplicates and no failed removals.
                    if (!mSurface.getAnnotations().contains(annotation)) {
                        mSurface.getAnnotations().add(annotation);
                    }
                }
            }
        } else {
            for (IAnnotation annotation : mEditAnnotations) {
                if (mSurface.getAnnotations().contains(annotation)) {
                    mSurface.getAnnotations().remove(annotation);
                }
            }
        }
    }

    /**
     * One flag read from MarketSpUtil with no market argument, so it is not stored per market or
     * per history type.
     */
    public boolean isVisible() {
        return MarketSpUtil.getMarketAnnotationVisible();
    }

    private void setVisible(boolean visible) {
        MarketSpUtil.updateMarketAnnotationVisible(visible);
    }
}
