/*
 * Builds the emoji panel inside the already inflated input layout: the first pager page holds the
 * recently picked emoji and each later page holds one fixed category. Every grid is created up
 * front in init and kept in grids, so the pager adapter only attaches and detaches them. A tap
 * moves the emoji to the front of the shared recents list, refreshes the recents grid and then
 * calls the emoji listener. The backspace button only calls its own listener. Both listeners start
 * as no-ops, so a tap before the setters run only updates recents.
 */
package com.selrirel.ukrainkeyboard.models.emojicon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.selrirel.ukrainkeyboard.databinding.EmojiconGridBinding
import com.selrirel.ukrainkeyboard.databinding.EmojiconItemBinding
import com.selrirel.ukrainkeyboard.databinding.InputBinding

/**
 * Wires the emoji panel of the input layout: one grid page per category tab in the pager, a tap on
 * an emoji goes to the click listener (and to recents), the backspace button to its listener.
 */
class EmojiconsKeyboard(rootView: View?, private val context: Context) {

    /**
     * rootView must not be null; the !! throws before any view is bound.
     */
    private val input = InputBinding.bind(rootView!!)

    private var onEmojiconClicked: (Emojicon) -> Unit = {}
    private var onBackspaceClicked: () -> Unit = {}
    private val pager: ViewPager = input.emojisPager
    private val grids: List<GridView>

    init {
        // Tab order matches page order: index 0 is recents and 1 to 6 follow CATEGORIES, which
        // lets each tab set currentItem to its own index.
        val tabs = listOf(
            input.emojisTab0Recents, input.emojisTab1People, input.emojisTab2Nature,
            input.emojisTab3Foods, input.emojisTab4Objects, input.emojisTab5Cars,
            input.emojisTab6Punctuation
        )
        // The recents list itself, not a copy, backs the first grid, so changes to it show once
        // that grid's adapter is notified. Each category string splits on single spaces into one
        // Emojicon per emoji.
        val pages = listOf(recents) + CATEGORIES.map { it.split(" ").map(::Emojicon) }
        grids = pages.map { createGrid(it) }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = grids.size
            // The pages are the GridView objects themselves, so identity is the match.
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(grids[position])
                return grids[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // Recents opens first only once it holds something.
        pager.currentItem = if (recents.isEmpty()) 1 else 0
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { pager.currentItem = index } }
        input.emojisBackspace.setOnClickListener { onBackspaceClicked() }
    }

    private fun createGrid(emojicons: List<Emojicon>): GridView {
        val inflater = LayoutInflater.from(context)
        val grid = EmojiconGridBinding.inflate(inflater).EmojiGridView
        // Resource id 0 is never inflated, because getView builds every cell itself.
        val adapter = object : ArrayAdapter<Emojicon>(context, 0, emojicons) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val item = convertView?.let { EmojiconItemBinding.bind(it) }
                    ?: EmojiconItemBinding.inflate(inflater, parent, false)
                item.emojiconIcon.text = getItem(position)!!.emoji
                return item.root
            }
        }
        grid.adapter = adapter
        grid.setOnItemClickListener { _, _, position, _ ->
            val emojicon = adapter.getItem(position)!!
            // Recents keeps each emoji once, newest first. Picking an emoji that is already there
            // removes its old entry first, and a 33rd entry is dropped from index 32, so the list
            // never grows past RECENTS_SIZE.
            recents.removeAll { it.emoji == emojicon.emoji }
            recents.add(0, emojicon)
            if (recents.size > RECENTS_SIZE) recents.removeAt(RECENTS_SIZE)
            (grids[0].adapter as ArrayAdapter<*>).notifyDataSetChanged()
            onEmojiconClicked(emojicon)
        }
        return grid
    }

    fun setOnEmojiconClickedListener(listener: (Emojicon) -> Unit) {
        onEmojiconClicked = listener
    }

    fun setOnEmojiconBackspaceClickedListener(listener: () -> Unit) {
        onBackspaceClicked = listener
    }

    companion object {
        private const val RECENTS_SIZE = 32

        /** The emoji picked in the panel, newest first; kept while the keyboard runs. */
        private val recents = ArrayList<Emojicon>()

        /** People, nature, foods, objects, cars and punctuation, in the order of the tabs. */
        private val CATEGORIES = listOf(
            "😀 😃 😄 😁 😆 😅 😂 🙂 😉 😊 😍 😘 😜 😎 😢 😭 😡 😱 👍 👎 👏 🙏 💪 ❤",
            "🐶 🐱 🐭 🐰 🦊 🐻 🐼 🐨 🐯 🦁 🐮 🐷 🐸 🐵 🐔 🐧 🐦 🌸 🌻 🌲 🌵 🍀 🌞 🌙",
            "🍏 🍎 🍐 🍊 🍋 🍌 🍉 🍇 🍓 🍒 🍑 🍍 🥕 🌽 🍞 🧀 🍗 🍔 🍟 🍕 🍰 🍫 ☕ 🍺",
            "⌚ 📱 💻 📷 📺 📻 ⏰ 💡 🔦 📚 ✏ 📎 ✂ 🔑 🔒 🔨 🎁 🎈 🎉 ⚽ 🏀 🎸 🎮 💰",
            "🚗 🚕 🚙 🚌 🚎 🏎 🚓 🚑 🚒 🚐 🚚 🚜 🚲 🛵 🏍 🚂 🚆 ✈ 🚀 🚁 ⛵ 🚢 ⛽ 🚦",
            "❗ ❓ ‼ ⁉ ✔ ✖ ➕ ➖ ➗ ✳ ❇ ⭐ 🔴 🔵 ⚪ ⚫ ▶ ◀ 🔼 🔽 ♻ ✅ ❌ 💯"
        )
    }
}
