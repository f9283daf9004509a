/*
 * Provides list and spinner rows for a list whose element type is chosen by an integer view type,
 * and shows one text field of each element in the `desc` view of the row layout. getView and
 * getDropDownView both hand every row to createView, which inflates `layoutRes`, casts
 * `items[position]` to the class expected for the current `viewType` and copies one property into
 * the text view. getCount decides how many rows exist: it reads `items` for view type 5 and the
 * base adapter's own list for every other type. Which list the base adapter holds is fixed in the
 * constructors.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.billing.SpinnerItem
import app.callbacks3.SelectOption
import app.callbacks3.SimpleOption
import app.model.DiscountItem
import app.model.ProductItem
import app.model.ServiceItem
import app.model.TypeItem
import model.DthOffer
import com.nornenix.R

class ItemAdapter : ArrayAdapter<Any> {

    /**
     * Selects both the expected element class and the displayed property in createView, and the
     * count source in getCount; it is set once by every constructor and cannot change afterwards.
     */
    val viewType: Int
    /**
     * Row data read by createView; only the third constructor assigns it, so an adapter built with
     * the other two constructors has no value here until one is set from outside.
     */
    lateinit var items: ArrayList<Any>
    /**
     * Layout inflated for every row; only the third constructor sets it (to `item_layout2`),
     * otherwise it stays 0 unless assigned from outside.
     */
    @JvmField var layoutRes = 0
    /**
     * Passes `objects` to the base adapter, so super.getCount() counts them, but leaves `items`
     * and `layoutRes` unassigned.
     */
    constructor(resource: Int, viewType1: Int, context: Context, objects: MutableList<Any>): super(context, resource, objects) {
        this.viewType=viewType1
    }

    constructor(resource: Int, context: Context, viewType1: Int):super(context, resource){
        this.viewType=viewType1
    }

    // Only view type 8 hands the list to the base adapter; the others keep it in items alone
    constructor(context: Context,items: ArrayList<Any>, viewType1: Int):super(context, R.layout.item_layout2, if (viewType1 == 8) items else ArrayList<Any>()){
        // `items` keeps the full list for every view type, because createView always reads rows
        // from this field and never from the base adapter's list.
        this.items=items
        this.layoutRes=R.layout.item_layout2
        this.viewType=viewType1
    }

    /**
     * Every branch, including `else`, calls createView, so open drop-down rows look the same as
     * the collapsed view; `convertView` is ignored, so each call inflates a new row.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(viewType){
            0 -> return createView(parent, position)
            1 -> return createView(parent, position)
            2 -> return createView(parent, position)
            3 -> return createView(parent, position)
            4 -> return createView(parent, position)
            5 -> return createView(parent, position)
            6 -> return createView(parent, position)
            7 -> return createView(parent, position)
            else -> return createView(parent, position)
        }
    }

    /**
     * Same delegation as getDropDownView: every view type ends in createView and no row view is
     * recycled.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when(viewType){
            0 -> return createView(parent, position)
            1 -> return createView(parent, position)
            2 -> return createView(parent, position)
            3 -> return createView(parent, position)
            4 -> return createView(parent, position)
            5 -> return createView(parent, position)
            6 -> return createView(parent, position)
            7 -> return createView(parent, position)
            else -> return createView(parent, position)
        }
    }

    /**
     * Each branch inflates `layoutRes` without attaching it to `parent` and fills only
     * `R.id.desc`. The element at `position` must be of the class the branch casts to, or a
     * ClassCastException is thrown. Types 0–2 all expect ServiceItem but show `name`, `title` and
     * `description` respectively.
     */
    fun createView(parent: ViewGroup, position: Int): View {
        when(viewType){
            0 ->{
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: ServiceItem = items[position] as ServiceItem
                view.findViewById<TextView>(R.id.desc)!!.text = item.name
                return view
            }
            1 ->{
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: ServiceItem = items[position] as ServiceItem
                view.findViewById<TextView>(R.id.desc)!!.text = item.title
                return view
            }
            2 ->{
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: ServiceItem = items[position] as ServiceItem
                view.findViewById<TextView>(R.id.desc)!!.text = item.description
                return view
            }
            3 ->{
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                // Type 3 accepts two classes: a TypeItem shows its `name`, and anything else is
                // cast to DthOffer, so an element of any third class throws a ClassCastException.
                val item = items[position]
                // the offer list of the DTH activation holds the offers of its answer (DthOffer)
                view.findViewById<TextView>(R.id.desc)!!.text = if (item is TypeItem) item.name else (item as DthOffer).offerName
                return view
            }
            4 ->{
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: DiscountItem = items[position] as DiscountItem
                view.findViewById<TextView>(R.id.desc)!!.text = item.name
                return view
            }
            5 ->{
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: SimpleOption = items[position] as SimpleOption
                view.findViewById<TextView>(R.id.desc)!!.text = item.label
                return view
            }
            6 -> {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: SelectOption = items[position] as SelectOption
                view.findViewById<TextView>(R.id.desc)!!.text = item.label
                return view
            }
            7 -> {

                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                val item: SpinnerItem = items[position] as SpinnerItem
                view.findViewById<TextView>(R.id.desc)!!.text = item.label
                return view
            }

            else -> {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view: View = inflater.inflate(layoutRes, parent, false)

                // Handles view type 8 and any value above 7 that has no branch of its own; these
                // rows must be ProductItem.
                val item: ProductItem = items[position] as ProductItem
                view.findViewById<TextView>(R.id.desc)!!.text = item.name
                return view
            }
        }

    }
    /**
     * With the third constructor and view type 5, the base list is empty, so super.getCount()
     * would be 0; reading `items.size` instead gives, for example, 3 rows for 3 SimpleOptions.
     * View type 8 counts through the base adapter, which received the list in the constructor.
     */
    override fun getCount(): Int {
        return when(viewType){
            5 -> items.size
            else -> super.getCount()
        }
    }
}
