<%@ include file="head.jspf" %>
<%@ include file="nodeVariant.jspf" %>
</body></html>
