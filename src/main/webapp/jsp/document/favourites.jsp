<%@ include file="head.jspf" %>
<h2><bean:message key="oce.label.document.favourites" locale="oce.locale"/></h2>
<%@ include file="documentTable.jspf" %>
</body></html>
