<%@ include file="head.jspf" %>
<%-- historyItemBean: one past version of the selected node --%>
<h3><c:out value="${requestScope.historyItemBean.pageHeader}"/></h3>
${requestScope.historyItemBean.htmlString}
<p><a href="${ShowEditHistoryAction.getHref(req)}"><bean:message key="oce.label.document.history" locale="oce.locale"/></a></p>
</body></html>
