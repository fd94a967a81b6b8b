/*
 * Lets code in the shape package use the ShapeType enum from the shapes package.
 */
package shape

typealias ShapeType = shapes.ShapeType
