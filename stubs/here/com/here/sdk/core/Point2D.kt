// Stand-in for the HERE SDK written for this project (see stubs/here/README.md): screen geometry.
package com.here.sdk.core

class Point2D(var x: Double, var y: Double)

class Size2D(val width: Double, val height: Double)

class Rectangle2D(val origin: Point2D, val size: Size2D)

class Anchor2D(val horizontal: Double, val vertical: Double)
