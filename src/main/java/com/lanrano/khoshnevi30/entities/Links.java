/*
 * An ordered list of Link entries, one for each parsed Link element, that gets attached to a
 * Video.
 */
package com.lanrano.khoshnevi30.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class Links extends ArrayList<Link> implements Serializable {
}
