/*
 * Lays out a horizontal row of equal-width item views, one per entity, and tracks which one is
 * selected. Colors and the item layout id are read once from styled attributes in init and passed
 * to every item. setEntities builds the children and tags each with its index. A tap, or a call to
 * setSelectPosition, goes through setCurrentPosition, which moves the selection and notifies the
 * listener.
 */
package com.garrera.guitok.widget.bottombar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.garrera.guitok.R

/**
 *   底部导航栏容器，负责子项点击选择
 *
 */
class BottomNavigationBar (context: Context,attributeSet: AttributeSet):LinearLayout(context,attributeSet){

    /**
     * Receives the index of a newly selected item; it is not called for the first item selected by
     * setEntities.
     */
    abstract class OnItemSelectListener{
        abstract fun onItemSelected(position:Int)
    }
    var layoutResId:Int
    var selectedTextColor:Int
    var unselectedTextColor:Int
    val entities: MutableList<BottomNavigationEntity> = mutableListOf()
    init {
        context.obtainStyledAttributes(attributeSet,R.styleable.BottomNavigationBar).let {
            // attribute indices within the BottomNavigationBar styleable
            selectedTextColor = it.getColor(3,Color.parseColor("#000000"))
            unselectedTextColor = it.getColor(4,Color.parseColor("#999999"))
            // When the attribute is absent, -1 is kept and passed unchanged to every item view.
            layoutResId = it.getResourceId(1,-1)
            // The TypedArray must be recycled only after all reads from it.
            it.recycle()
        }
    }

    private var itemSelectListener:OnItemSelectListener? = null
    /**
     * Index of the selected child; it must stay in step with the child whose isSelected is true.
     */
    private var currentPosition = 0

    fun setEntities(datas:List<BottomNavigationEntity>?){
        entities.clear()
        // A second call replaces the item views, and selection starts again at the first item.
        removeAllViews()
        currentPosition = 0
        // A null list throws NullPointerException here.
        entities.addAll(datas!!)
        if(entities.size>0){
            // Width 0 with weight 1 gives every item an equal share of the bar's width.
            val itemLayoutParam = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            itemLayoutParam.weight=1f
            for (index in 0..entities.size-1 ) {
                val entity = entities[index]
                val itemView = BottomNavigationItemView(context)
                itemView.setLayoutId(layoutResId)
                itemView.setBottomNavigationEntity(entity)
                itemView.setTextSelectedColor(selectedTextColor)
                itemView.setTextUnSelectedColor(unselectedTextColor)
                // The shared click listener reads this tag to know which item was tapped.
                itemView.tag=index
                this.addView(itemView,itemLayoutParam)
                itemView.setOnClickListener(itemClickListener)
                itemView.isSelected = (index==0)
            }
        }
    }

    private fun setCurrentPosition(c:Int){
        val childCount = childCount
        // An empty bar, or an index at or past childCount, is ignored and the listener is not
        // called.
        if(childCount==0 || c>=childCount)return
        val tc = currentPosition;
        if(c==tc)return
        // If the old child is not a BottomNavigationItemView, only the new child's state changes.
        val ctc = getChildAt(tc) as? BottomNavigationItemView
        var ct = getChildAt(c) as BottomNavigationItemView
        if(ctc!=null){
            ctc.isSelected=false
        }
        ct.isSelected=true
        currentPosition=c
        // For example, with three items and position 0, a tap on item 2 clears child 0, selects
        // child 2, stores 2 and reports 2.
        itemSelectListener?.onItemSelected(c)
    }

    private val itemClickListener = View.OnClickListener {
        val ct = it.tag as Int
        // Tapping the item that is already selected does nothing, so the listener is not called
        // again.
        if(ct != currentPosition){
            setCurrentPosition(ct)
        }
    }

    fun setBnbItemSelectListener(listener: OnItemSelectListener?){
        itemSelectListener = listener
    }

    fun setSelectPosition(i:Int){
        if(i>childCount-1){
            return
        }
        // performClick reuses the tap path, so selecting in code also notifies the listener.
        getChildAt(i).performClick()
    }

}
