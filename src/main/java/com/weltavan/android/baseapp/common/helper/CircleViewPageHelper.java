/*
 * Turns a ViewPager into an endless, self-advancing carousel. setDates pads the data list with a
 * copy of the last item in front and a copy of the first item at the end. The page listener maps a
 * landing on either padded copy back to the matching real page, and jumps there without animation
 * once scrolling goes idle. A delayed Handler message moves one page forward each delayMillis.
 * Dragging cancels that message and going idle schedules it again, so setDates must run before
 * refresh or startScroll.
 */
package com.weltavan.android.baseapp.common.helper;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现ViewPage的循环，首尾相连和定时执行
 * @param <T> 数据的类型，可以时List<String>,可以时List<Map>,也可以时List<MyPojo></MyPojo>
 * @param <V> 创建的VIEW类型 对应数据T
 */
public abstract class CircleViewPageHelper<T,V> {
    final ViewPager viewPager;
    public static final String TAG = "CircleViewPageHelper";
    List<V> views ;
    List<T> originList ;
    //实际的数据量
    int realLength ;
    //新的总长度 如果realLength>1,则为realLength +2,反之=realLength
    int newLength ;
    static final int DELAY_TIME = 3000;
    private int delayMillis = DELAY_TIME; //默认执行的时间
    static final int AD_LOOPER_WHAT = 100;
    /**
     * Created with no explicit Looper, so it runs on the thread that builds the helper. Each
     * message animates one padded position forward, and the listener then handles any wrap-around.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentSelectedPosition+1,true);
        }
    };
    //当前选择的索引,注意 这里是包括首尾VIEW的定位索引
    int currentSelectedPosition = 0;
    /**
     * Index into the real, unpadded data (0 to realLength-1); this is what is reported to
     * onCircleChangedListener.
     */
    int circleSelecedPosition = 0;

    public CircleViewPageHelper(@NonNull ViewPager viewPager){
        this.viewPager = viewPager;
        // Field initializers run before the constructor body, so onCirclePageChangedListener is
        // already built here.
        this.viewPager.addOnPageChangeListener(onCirclePageChangedListener);
    }

    OnCirclePageChangedListener onCirclePageChangedListener = new OnCirclePageChangedListener();
    @NBSInstrumented
    class OnCirclePageChangedListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            currentSelectedPosition = position;
            circleSelecedPosition = position;
            // The list is padded only when newLength differs from realLength. With [A,B,C] padded
            // to [C,A,B,C,A] (newLength 5), landing on 0 maps to 3 and real index 2. Landing on 4
            // maps to 1 and real index 0. Landing on 2 gives real index 1.
            if (newLength != realLength) {
                if (position == 0) {
                    currentSelectedPosition = newLength - 2;
                } else if (position == newLength - 1) {
                    currentSelectedPosition = 1;
                }
                circleSelecedPosition = currentSelectedPosition -1;
            }

            if (onCircleChangedListener != null){
                onCircleChangedListener.onPageSelected(circleSelecedPosition);
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {//闲置状态
                // Swaps a padded copy for the real page showing the same item, with no animation
                // so the jump is not visible. It then re-arms the timer.
                viewPager.setCurrentItem(currentSelectedPosition, false);
                startScroll();
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {//拖动状态
                // Cancels the pending auto-advance so it does not fight the user's drag; the idle
                // state restarts it.
                stopScroll();
            }

        }
    }

    private T getItem(int i){
        return originList.get(i);
    }

    public abstract V createView(T data);


    public List<T> getDatas(){
        return originList;
    }

    public T getDataByPosition(int position){
        if (originList != null) {
            // Takes a real index and skips the leading copy when the list is padded. For example,
            // real 0 reads list index 1.
            return originList.get(newLength == realLength ? position : position + 1);
        }
        return null;
    }

    public int getRealCount(){
        return realLength ;
    }

    public List<V> getViews(){
        return views;
    }

    /**
     * Returns to the first real page (padded index 1, or 0 when there is no padding) and restarts
     * the timer.
     */
    public void refresh(){
        currentSelectedPosition = 0 ;
        if(newLength != realLength){
            currentSelectedPosition++;
        }
        viewPager.setCurrentItem(currentSelectedPosition,false);
        startScroll();
    }

    /**
     * Adds to the caller's list in place, so that list must support add. For example, [A,B,C]
     * becomes [C,A,B,C,A] with realLength 3 and newLength 5. Null or one-item data stays unpadded.
     */
    public void setDates(List<T> data){
        originList = data;
        realLength = originList != null ? originList.size() : 0;
        newLength = realLength ;

        if(newLength>1){
            //首尾添加替换元素
            newLength +=2;
            T head = getItem(0);
            T tail = getItem(realLength -1);
            originList.add(0,tail);
            originList.add(head);
            currentSelectedPosition = 1 ;
        }else{
            currentSelectedPosition = 0 ;
        }
        if(views != null){
            views.clear();
        }else{
            views = new ArrayList<>();
        }
    }

    public void setDelayTime(int delay){
        this.delayMillis = delay;
    }


    OnCircleChangedListener onCircleChangedListener;

    public interface OnCircleChangedListener{
        void onPageSelected(int position);
    }

    public void setOnCircleChangedListener(OnCircleChangedListener circleChangedListener){
        this.onCircleChangedListener = circleChangedListener;
    }

    public void startScroll(){

        // With zero or one page there is nothing to cycle.
        if(newLength <=1)
            return;

        // Removing first keeps at most one advance message pending.
        handler.removeMessages(AD_LOOPER_WHAT);
        handler.sendEmptyMessageDelayed(AD_LOOPER_WHAT,delayMillis);
    }

    public void stopScroll(){
        handler.removeMessages(AD_LOOPER_WHAT);
    }


}
