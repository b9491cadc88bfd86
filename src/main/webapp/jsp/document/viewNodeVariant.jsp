<%@ include file="head.jspf" %>
<%-- printable view: nodeVariantBean.htmlString only --%>
${requestScope.nodeVariantBean.htmlString}
</body></html>
