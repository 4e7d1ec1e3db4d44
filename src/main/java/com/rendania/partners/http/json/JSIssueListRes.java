/*
 * A concrete list class for JSIssue, so the element type stays recorded in its superclass
 * signature.
 */
package com.rendania.partners.http.json;

import java.util.ArrayList;

public class JSIssueListRes extends ArrayList<JSIssue> {
}
