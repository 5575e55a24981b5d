/*
 * Base for view holders used outside an adapter. Callers call bindViewData, which delegates to the
 * subclass's onBindViewData. The holder keeps a root view and Resources for string and drawable
 * lookups, and these return "" or null when no Resources were obtained.
 */
package com.weltavan.android.baseapp.presenter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.Objects;

/**
 * 基于有些View仅仅是是职责划分 ，程序分层的不必须，该ViewHolder 可作为不用BaseAdapter的ItemView
 * @param <T> 绑定数据的类型
 */
public abstract class IViewHolder<T> {
    protected View rootView ;
    protected OnItemClickListener onItemClickListener ;
    protected Resources resources ;

    /**
     * Leaves rootView and resources null, so getString returns "" and getDrawable returns null.
     */
    public IViewHolder(){

    }
    public IViewHolder(View rootView){
        // A null view throws NullPointerException with this message.
        Objects.requireNonNull(rootView, "rootView must not null,so abort");
        this.rootView = rootView ;
        this.resources = rootView.getResources();
    }

    public IViewHolder(Context context){
        if(context != null){
            // Uses the application context's resources; rootView stays null, so click listeners
            // are stored but not attached.
            this.resources = context.getApplicationContext().getResources();
        }
    }

    public View getRootView(){
        return rootView ;
    }

    public void bindViewData(T t){
        onBindViewData(t);
    }

    protected abstract void onBindViewData(T t);

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.onItemClickListener = itemClickListener;
        // The listener is always stored, but it is attached only when a root view exists.
        if(rootView != null){
            rootView.setOnClickListener(itemClickListener);
        }
    }

    public String getString(@StringRes int stringRes){
        if(resources != null){
            return this.resources.getString(stringRes);
        }
        return "";
    }

    public Drawable getDrawable(@DrawableRes int drawable){
        if(resources != null){
            return this.resources.getDrawable(drawable);
        }
        return null;
    }


    /**
     * Marker subtype of View.OnClickListener; click handlers must implement this type to be
     * accepted.
     */
    public interface OnItemClickListener extends View.OnClickListener{

    }
}
