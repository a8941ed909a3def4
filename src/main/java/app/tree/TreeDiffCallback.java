/*
 * DiffUtil callback for NodeView rows. Rows are the same item when node ids are equal and
 * isSameItem holds. Contents match when expansion, level, selection and node contents all match.
 */
package app.tree;

import androidx.recyclerview.widget.DiffUtil;

public final class TreeDiffCallback extends DiffUtil.ItemCallback
{
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2)
    {
        NodeView oldList = (NodeView)obj;
        NodeView newList = (NodeView)obj2;
        // A change in expansion or selection alone marks the row changed even when the node
        // contents match, so DiffUtil reports it for rebinding.
        return oldList.isExpanded() == newList.isExpanded() && oldList.getNodeLevel() == newList.getNodeLevel() && oldList.isSelected() == newList.isSelected() && oldList.getNode().hasSameContents(newList.getNode());
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2)
    {
        NodeView oldList = (NodeView)obj;
        NodeView newList = (NodeView)obj2;
        return oldList.getNodeId().equals(newList.getNodeId()) && oldList.getNode().isSameItem(newList.getNode());
    }
}
