<%@ include file="head.jspf" %>
<%-- printable view: nodeBean.htmlString only --%>
${requestScope.nodeBean.htmlString}
</body></html>
