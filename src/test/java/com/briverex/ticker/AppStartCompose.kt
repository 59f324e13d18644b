/*
 * Finds the Compose view inside an ordinary view tree and reads its semantics tree breadth first,
 * one level of children after another. texts sorts those nodes by their top edge to get the
 * screen's reading order. tap finds the node showing a text, climbs its parents to the first node
 * with a click action, and runs that action.
 */
package com.briverex.ticker

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * AppStart's reach into a Compose screen (e.g. the birthday import): the texts it shows, and a tap on the element
 * that shows a text, as the accessibility tree (merged semantics) has them.
 */
object AppStartCompose {
    /**
     * Depth-first search that returns the view itself if it is a Compose root, or else the first
     * root found among its children in child order. It returns null when the tree has none.
     */
    fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    fun nodes(view: View): List<SemanticsNode> {
        val root = composeRoot(view) ?: return emptyList()
        // Each step maps a whole level to its children, and ifEmpty turns an empty level into
        // null, which ends the sequence, so the walk stops after the deepest level.
        return generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level ->
            level.flatMap(SemanticsNode::children).ifEmpty { null }
        }.flatten().toList()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The texts of the Compose screen in [view], in their order on it. */
    @JvmStatic
    fun texts(view: View): List<String> = nodes(view).sortedBy { it.boundsInRoot.top }.flatMap { it.texts() }

    /**
     * Taps the element showing [text] (an empty one: the lowest button that shows none, e.g. a check mark) or the
     * nearest element around it that takes clicks; false when the screen shows none.
     */
    @JvmStatic
    fun tap(view: View, text: String): Boolean {
        val shown = nodes(view).let { all ->
            if (text.isEmpty()) all.filter { it.texts().isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }.maxByOrNull { it.boundsInRoot.top }
            else all.firstOrNull { text in it.texts() }
        } ?: return false
        val taker = generateSequence(shown) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: return false
        taker.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
}
