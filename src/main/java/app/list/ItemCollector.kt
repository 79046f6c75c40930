/*
 * Accumulates list items in insertion order. The lazy variants call their supplier at once, at add
 * time, not later.
 */
package app.list

import app.list.ListItem

class ItemCollector {
  val items = mutableListOf<ListItem<*>>()

  fun addLazyItem(item: () -> ListItem<*>): Boolean {
    return items.add(item.invoke())
  }

  fun addItem(item: ListItem<*>): Boolean {
    return items.add(item)
  }

  fun addLazyItems(items: () -> List<ListItem<*>>): Boolean {
    return this.items.addAll(items.invoke())
  }
}
