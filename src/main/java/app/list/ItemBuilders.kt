/*
 * Builds item lists through an ItemCollector lambda and assigns ids, for example from a hash code.
 */
package app.list

import app.list.ListItem

fun buildItemList(init: ItemCollector.() -> Unit): List<ListItem<*>> {
  val builder = ItemCollector()
  builder.init()
  return builder.items
}


fun hashId(value: Any): Long {
  return value.hashCode().toLong()
}

fun ListItem<*>.withId(id: Long): ListItem<*> {
  this.id = id
  return this
}
