/*
 * Supplies a traversal with the children of a node by casting it to Element and asking GraphNodes.
 */
package app.graph;

import model.Element;
import traversal.Traversal;

class ElementChildren implements Traversal.ChildrenProvider {
    public static final ElementChildren INSTANCE = new ElementChildren();

    public ElementChildren() {}

    @Override
    public Iterable<?> childrenOf(Object node) {
        return GraphNodes.children((Element) node);
    }
}
