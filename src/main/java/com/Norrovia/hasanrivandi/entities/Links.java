/*
 * Serializable list of Link objects that adds nothing to ArrayList beyond its own type.
 */
package com.Norrovia.hasanrivandi.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class Links extends ArrayList<Link> implements Serializable {
}
