/*
 * Abstract subclass of AbstractModel that adds no members of its own.
 */
package com.raltevo.simple;

public abstract class BaseModel extends AbstractModel {

}
