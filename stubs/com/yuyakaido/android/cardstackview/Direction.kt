// Stand-in for CardStackView's `Direction` (the library is served by no registry here): the ways a card can be
// swiped, named by the project's callers as a type only.
package com.yuyakaido.android.cardstackview

enum class Direction { Left, Right, Top, Bottom }
