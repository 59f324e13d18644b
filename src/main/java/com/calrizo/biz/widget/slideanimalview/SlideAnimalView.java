/*
 * Shows a swipe hint: an inflated layout with a finger image, a CalrizoDottedLineView track and a
 * tip text, sized from the width, height and baseY given to the constructor. Unless the window is
 * GONE, an endless ObjectAnimator moves the finger along the same shape the track draws, shifted
 * 20px up and left, by passing each interpolated PathPoint to setPathPoint. Touches are handled
 * here: a rightward drag, or a tap outside clickView, reaches the OnSlideListener through a posted
 * SlideEventRunnable, while a tap inside clickView goes to ClickUtils.performClick.
 */
package com.calrizo.biz.widget.slideanimalview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrizo.R;
import com.calrizo.biz.utils.ClickUtils;
import com.calrizo.biz.widget.slideanimalview.bezier.AnimalPathSet;
import com.calrizo.biz.widget.slideanimalview.bezier.BezierEvaluator;
import com.calrizo.biz.widget.slideanimalview.bezier.PathPoint;
import com.calrizo.utils.CalrizoDisplayUtil;

import java.util.HashMap;

public class SlideAnimalView extends FrameLayout implements View.OnTouchListener {
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Package-private so SlideEventRunnable can read it when the posted callback runs; release
     * sets it to null.
     */
    OnSlideListener slideListener; //处理响应事件
    //数据
    HashMap<String, Float> downPositions = new HashMap<>();  //按下坐标
    private int width;//view的宽
    private int height;//view的高
    private int slideType = 23;
    //广告控件，布局部分
    private ImageView fingerView; //动画手指控件
    private CalrizoDottedLineView dottedLineView;  //虚点线控件
    //动画部分
    private ObjectAnimator pathAnimator; //手指动画
    private int slideDistance;  //滑动距离，为整个宽度的1/3
    /**
     * Subtracted from every finger path point, so the finger runs 20px left of and 20px above the
     * dotted track.
     */
    private int offsetX = 20;
    private int offsetY = 20;
    private int pathStartX;  // 纯贝塞尔动画，起点坐标
    private int pathStartY;
    private int pathEndX; // 纯贝塞尔动画，终点坐标
    private int pathEndY;
    private int baseY;  // 用于辅助控制手指，虚点线的垂直方向位置。
    private TextView tipView;
    private String tipText;  //活动文案
    /**
     * Guards startSlideAnimation and stopAnimation, so repeated visibility changes neither rebuild
     * a running animator nor pause a stopped one.
     */
    private boolean animating;
    private boolean clicked;
    private View clickView;

    public SlideAnimalView(Context context, int width, int height, int slideType, int tipTextRes, int baseY) {
        super(context);
        this.baseY = baseY;
        // setSize must run before initView, because initView passes baseY to the dotted line and
        // setSize may replace a zero baseY.
        setSize(width, height);
        this.slideType = slideType;
        this.tipText = getContext().getString(tipTextRes);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.calrizo_widget_slide_animal_view, this, true);
        fingerView = view.findViewById(R.id.calrizo_iv_finger);
        dottedLineView = view.findViewById(R.id.calrizo_iv_curve_view);
        dottedLineView.setPathPosY(baseY);
        tipView = view.findViewById(R.id.calrizo_tv_tip);
        tipView.setText(TextUtils.isEmpty(tipText) ? "滑动了解更多" : tipText);
        setOnTouchListener(this);
    }

    /*
       每个不同活动样式，文案控制，位置的调整
     */
    public void updateTipPosition() {
        if (tipView != null) {
            if (slideType == 23) {
                // Type 23 centers the tip horizontally, 30dp below baseY; the division is integer,
                // so width 900 and a 201px tip give x = 450 - 100 = 350.
                float x = width / 2 - tipView.getWidth() / 2;
                tipView.setX(x);
                tipView.setY(baseY + CalrizoDisplayUtil.dp2px(30));
            } else if (slideType == 22) {
                // Type 22 centers the tip in the right half, then shifts it 20px left: width 900
                // and tip width 200 give 450 + (450 - 200) / 2 - 20 = 555.
                float x = width / 2 + (width / 2 - tipView.getWidth()) / 2 - 20;
                tipView.setX(x);
                tipView.setY(baseY + CalrizoDisplayUtil.dp2px(18));
            }
        }
    }

    /**
     * 用户可主动调用滑动动画
     */
    public void startSlideAnimation() {
        if (animating) {
            return;
        }
        if (fingerView != null) {
            fingerView.setVisibility(View.VISIBLE);
        }
        startAnimator();
        animating = true;
    }

    /**
     * 启动手指动画
     */
    public void startAnimator() {
        try {
            AnimalPathSet bezierPathSet = getPathAnimalSet();
            // pauseAnimator sets pathAnimator to null, so a start after stopAnimation always
            // builds a new animator from the current path. The resume branch runs only if
            // startAnimator is called again while the animator still exists.
            if (pathAnimator == null) {
                // The property name "pathPoint" makes ObjectAnimator call setPathPoint on each
                // frame, so that setter must keep its name and PathPoint parameter. For types 22
                // and 23 the list holds a MOVE start and one LINE or QUAD end, which
                // BezierEvaluator receives as its start and end values.
                pathAnimator = ObjectAnimator.ofObject(this, "pathPoint", new BezierEvaluator(), bezierPathSet.getPoints().toArray());
                pathAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                // Repeats without end, restarting each 1.5 s pass from the start point.
                pathAnimator.setRepeatCount(ValueAnimator.INFINITE);
                pathAnimator.setDuration(1500);
                pathAnimator.start();
            } else {
                pathAnimator.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 根据条件，控制是否拦截当前触摸事件
        if (event.getAction() == MotionEvent.ACTION_DOWN && shouldInterceptTouch()) {
            // 不允许外层拦截点击事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 手动调用停止动画
     */
    public void stopAnimation() {
        if (!animating) {
            return;
        }
        pauseAnimator();
        animating = false;
    }

    /*
       暂停手指动画
     */
    public void pauseAnimator() {
        try {
            if (pathAnimator != null) {
                pathAnimator.pause();
            }
            pathAnimator = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        手指动画路径设计
     */
    public AnimalPathSet getPathAnimalSet() {
        //差值计算，进行贝塞尔曲线的运动轨迹计算
        AnimalPathSet bezierPathSet = new AnimalPathSet();
        //复合贝塞尔动画
        if (slideType == 23) {
            // Type 23 mirrors the dotted curve minus the offsets: with width 900 and baseY 200 the
            // finger runs from (280,180) via control (430,250) to (580,180).
            pathStartX = slideDistance;  //起点坐标
            pathStartY = baseY;
            pathEndX = slideDistance * 2; // 终点坐标
            pathEndY = baseY;
            bezierPathSet.moveTo(pathStartX - offsetX, pathStartY - offsetY);
            bezierPathSet.quadTo(width / 2 - offsetX, baseY + 70 - offsetY, pathEndX - offsetX, baseY - offsetY);
        } else if (slideType == 22) {
            // Type 22 mirrors the dotted line, again shifted by the offsets; other types return an
            // empty set.
            bezierPathSet.moveTo(width / 2 - offsetX, baseY - offsetY);
            bezierPathSet.lineTo(width - 50 - offsetX, baseY - offsetY);
        }
        return bezierPathSet;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // super.onLayout has already laid out the children, so the dotted line knows its width
        // when setSlideType builds its path, and tipView.getWidth() is set before
        // updateTipPosition reads it.
        if (dottedLineView != null) {
            dottedLineView.setSlideType(slideType);
        }
        updateTipPosition();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float downX = motionEvent.getX();//按下位置x坐标
                float downY = motionEvent.getY();//按下位置y坐标
                downPositions.put("downX", downX);
                downPositions.put("downY", downY);
                //按下时禁止父布局进行拦截，防止父布局滑动
                if (shouldInterceptTouch()) {
                    // 不允许外层拦截点击事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveDownX = downPositions.get("downX").floatValue();//按下位置x坐标
                float moveDownY = downPositions.get("downY").floatValue();//按下位置y坐标
                float moveX = motionEvent.getX();    //移动位置x坐标
                float moveY = motionEvent.getY();    //移动位置y坐标
                //水平滑动的情况，一般活动
                if (slideType == 22 || slideType == 23) {
                    // A drag more than 20px to the right counts as a slide. A leftward or shorter
                    // drag only checks whether the gesture has turned vertical, and resets
                    // clicked.
                    if ((moveX - moveDownX) > 20f) {
                        clicked = true;
                    } else {
                        checkVerticalSlide(moveDownY, moveY);
                        clicked = false;
                    }
                } else {
                    checkVerticalSlide(moveDownY, moveY);
                    clicked = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //开放触摸事件，让父类可以进行滑动
                getParent().requestDisallowInterceptTouchEvent(false);
                float upDownX = downPositions.get("downX").floatValue();//按下位置x坐标
                float upDownY = downPositions.get("downY").floatValue();//按下位置y坐标
                float upX = motionEvent.getX();    //抬起位置x坐标
                float upY = motionEvent.getY();    //抬起位置y坐标
                // A release within 10px of the press on both axes is a tap. Inside clickView's
                // left, top, right and bottom bounds it is forwarded with ClickUtils.performClick
                // and ends handling here; otherwise the tap counts as a slide.
                if (Math.abs(upDownX - upX) <= 10
                        && Math.abs(upDownY - upY) <= 10) {
                    if (clickView != null &&
                            motionEvent.getX() >= clickView.getLeft() &&
                            motionEvent.getX() <= clickView.getRight() &&
                            motionEvent.getY() >= clickView.getTop() &&
                            motionEvent.getY() <= clickView.getBottom()
                    ) {
                        ClickUtils.performClick((int) upDownX, (int) upDownY, (int) upX, (int) upY, clickView, true);
                        return true;
                    }
                    clicked = true;
                }
                // The listener runs later on the main looper through SlideEventRunnable, not
                // inside this touch dispatch.
                if (clicked && slideListener != null) {
                    //响应触摸事件
                    handler.post(new SlideEventRunnable(this, motionEvent));
                }
                clicked = false;
                downPositions.clear();
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps MOVE and UP events coming
        // to this listener.
        return true;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only GONE stops the finger; VISIBLE and INVISIBLE start it again when the constructor
        // received a positive width and height.
        if (visibility == View.GONE) {
            stopAnimation();
        } else {
            if (width > 0 && height > 0) {
                startSlideAnimation();
            }
        }
    }

    /**
     * 设置手指到达的点
     */
    public void setPathPoint(PathPoint point) {
        if (fingerView != null) {
            fingerView.setTranslationX(point.getX());
            fingerView.setTranslationY(point.getY());
        }
    }

    private void setSize(int parentWidth, int parentHeight) {
        this.width = parentWidth;
        this.height = parentHeight;
        this.slideDistance = parentWidth / 3;
        // A baseY of 0 means the default position, the middle of the height.
        if (baseY == 0) {
            baseY = height / 2;
        }
    }

    private void checkVerticalSlide(float moveDownY, float moveY) {
        //如果向上滑动距离匹配，允许父布局拦截事件
        if ((moveDownY - moveY) > 80f) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        //如果向下滑动距离匹配，允许父布局拦截事件
        if ((moveY - moveDownY) > 80f) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /*
        释放资源
     */
    public void release() {
        pauseAnimator();
        if (downPositions != null) {
            downPositions.clear();
            downPositions = null;
        }
        if (handler != null) {
            // Removing all callbacks drops any SlideEventRunnable still queued, so no onSlide
            // arrives after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        slideListener = null;
    }

    private boolean shouldInterceptTouch() {
        return true;
    }

    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    public void setOnSlideClickListener(OnSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface OnSlideListener {
        void onSlide(ViewGroup slidePanel, float x, float y);
    }
}
