/*
 * Builds the rows of an AdapterView from a list of strings. Each row is inflated from
 * single_item_spinner when no row can be reused. A holder kept in the row's tag caches its
 * TextView, so recycled rows skip findViewById.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.a2l.earticle.R

class CustomArrayAdapter(private val context: Context, var listItems: List<String>) : BaseAdapter() {
    private val inflater: LayoutInflater

    override fun getCount(): Int {
        return listItems.size
    }

    /**
     * Returns null for every position, so the text of a row is reachable only through listItems.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ItemRowHolder
        // A recycled row already carries its holder in tag, so only a fresh row needs inflating.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.single_item_spinner, parent, false)
            holder = ItemRowHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
        }
        val list = convertView!!.layoutParams
        // Every row, fresh or recycled, is forced to 120 pixels high.
        list.height = 120
        convertView.layoutParams = list
        // Position must lie in 0 until listItems.size, or the lookup throws.
        holder.title.text = listItems[position]
        return convertView
    }

    class ItemRowHolder(`object`: View) {
        val title: TextView

        init {
            title = `object`.findViewById<View>(R.id.tvTitle) as TextView
        }

    }

    init {
        inflater = LayoutInflater.from(context)
    }
}
