<%@ tag body-content="empty" pageEncoding="UTF-8" %>
<%@ attribute name="name" required="true" %>
<%@ attribute name="key" required="true" %>
<%@ attribute name="type" %>
<%@ attribute name="value" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<%-- one form row: label (message key), input, and the input's validation errors --%>
<tr><td><label for="${name}"><bean:message key="${key}" locale="oce.locale"/></label></td>
<td><input type="${empty type ? 'text' : type}" id="${name}" name="${name}" value="<c:out value='${value}'/>"></td>
<td><html:errors property="${name}" locale="oce.locale"/></td></tr>
