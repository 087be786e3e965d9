/*
 * Runtime-retained annotation describing a package field's position, wire name, type, size,
 * decimal places, whether it is required, and an optional fixed value.
 */
package com.syrodex.jxpay;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 响应字段注解.
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Field {

	int index();

	String name() default "";
	
	PkgFieldType type() default PkgFieldType.ALPHA;
	
	int size() default 0;
	
	int dec() default 2;
	
	boolean required() default false;

	/** 固定值. */
	String fixed() default "";
}
