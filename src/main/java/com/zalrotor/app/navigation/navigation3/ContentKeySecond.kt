package com.zalrotor.app.navigation.navigation3


// Content key of a second entry: the default content key of its key
object ContentKeySecond : (Any) -> Any {
  /**
   * Same rule as ContentKeyFirst, so both give one key the same content key.
   */
  override fun invoke(key: Any): Any = key.toString()
}
