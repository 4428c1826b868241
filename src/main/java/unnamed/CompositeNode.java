/*
 * A tree node that keeps an ordered list of child Nodes. For dispatch, resize and update, it
 * handles the call itself and then passes it to each child in list order. Each child holds a
 * parent link, which addChild and removeChild keep in step with the list.
 */
package unnamed;

import java.util.ArrayList;

public class CompositeNode extends Node
{
    protected ArrayList<Node> children;

    public CompositeNode()
    {
        children = new ArrayList<>();
    }

    public final void addChild(Node element)
    {
        // Appending before detaching matters when a node is added to its current parent again.
        // removeChild then drops the first, older occurrence, so the node moves to the end. parent
        // is assigned last because removeChild sets it to null.
        children.add(element);
        // a node has only one parent, so detach it from the previous one first
        if (element.parent != null)
            ((CompositeNode)element.parent).removeChild(element);
        element.parent = this;
    }

    @Override
    public void clear()
    {
        children.clear();
        super.clear();
    }

    public final void clearChildren()
    {
        children.clear();
    }

    @Override
    public final void dispatch(DispatchContext input)
    {
        super.dispatch(input);
        int i = 0;
        for (int size = children.size(); i < size; ++i)
            children.get(i).dispatch(input);

    }

    @Override
    public final void onResize(int width, int height)
    {
        super.onResize(width, height);
        int i = 0;
        for (int size = children.size(); i < size; ++i)
            children.get(i).onResize(getResizeWidth(), getResizeHeight());

    }

    public final void removeChild(Node element)
    {
        children.remove(element);
        element.parent = null;
    }

    @Override
    public final void updateChildren()
    {
        super.updateChildren();
        if (children == null)
        {
            return;
        }

        for (int i = 0, size = children.size(); i < size; ++i)
        {
            Node element = children.get(i);
            element.onResize(getUpdateWidth(), getUpdateHeight());
            // StandaloneNode children are resized, but their own children are not updated from
            // here.
            if (!(element instanceof StandaloneNode))
                element.updateChildren();

        }

    }

    public void updateRecursive()
    {
        // Runs updateChildren on this node, then repeats the whole pass on every CompositeNode
        // child. Each composite descendant therefore gets its own updateRecursive.
        updateChildren();
        if (children == null)
        {
            return;
        }

        for (int i = 0, size = children.size(); i < size; ++i)
        {
            Node element = children.get(i);
            if (element instanceof CompositeNode)
            {
                ((CompositeNode)element).updateRecursive();
            }
        }

    }


}
