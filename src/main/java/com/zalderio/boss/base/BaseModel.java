/*
 * Empty marker interface bounding the model type of the MVP base classes.
 */
package com.zalderio.boss.base;

public interface BaseModel {
}
