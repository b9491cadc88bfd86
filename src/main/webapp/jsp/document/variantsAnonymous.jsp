<%@ include file="head.jspf" %>
<%@ include file="variants.jspf" %>
</body></html>
