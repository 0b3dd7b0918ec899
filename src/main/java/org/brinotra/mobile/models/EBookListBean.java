package org.brinotra.mobile.models;

import java.io.Serializable;

/**
 * An ebook of a course.
 */
public class EBookListBean implements Serializable {
}
